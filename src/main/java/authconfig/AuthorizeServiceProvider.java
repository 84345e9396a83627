/*
 * Hands out an AuthorizeApi created by the shared ServiceFactory's common service on every call,
 * with no caching.
 */
package authconfig;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class AuthorizeServiceProvider {
	public static AuthorizeApi getAuthorizeService() {
		return ServiceFactory.getInstance().getCommonService().create(AuthorizeApi.class);
	}
}
