/*
 * Creates a CourseJumpApi implementation from the shared common service on each call to getApi.
 */
package net.pririvia;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class CourseJumpServiceFactory {

    public static CourseJumpApi getApi() {
        return ServiceFactory.getInstance().getCommonService().create(CourseJumpApi.class);
    }
}
