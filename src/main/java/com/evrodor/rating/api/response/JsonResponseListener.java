/*
 * Shortens ResponseListener<JsonResponse<T>> for callers that receive the envelope.
 */
package com.evrodor.rating.api.response;

public abstract class JsonResponseListener<T> extends ResponseListener<JsonResponse<T>> {

}
