/*
 * Enumerates four result outcomes: success and three failure kinds.
 */
package app.http;

public enum ResultCode {
    SUCCESS,
    PARSE_ERROR,
    NO_QUERY,
    GET_PARAMS_FAILED
}
