/*
 * Enumerates the two HTTP request methods, POST and GET.
 */
package app.http;

public enum HttpMethod {POST, GET}
