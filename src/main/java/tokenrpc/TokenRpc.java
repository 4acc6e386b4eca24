package tokenrpc;

/**
 * RPC facade: token check; the reply is a JSON object with a boolean "success".
 */
public interface TokenRpc {
    String verifyToken(String tokenParam);
}
