/*
 * Holds one device token string in a public, mutable field.
 */
package w;

/**
 * 设备token信息
 */
public class TokenInfo {
    public String token;

    public TokenInfo(String token) {
        this.token = token;
    }
}
