/*
 * Null-safe emptiness check for a user id. An id made only of spaces counts as non-empty.
 */
package app.validation;

/**
 * 用户id校验
 */
public class UserIdValidator {

    public static boolean isEmpty(String userId) {
        return userId == null || userId.length() == 0;
    }
}
