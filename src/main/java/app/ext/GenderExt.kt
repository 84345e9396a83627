package app.ext

import com.evrodor.doctor.module.base.service.user.model.Gender

/** The gender for a 1/2 code; 2 is female, any other code (or none) male. */
val Int?.toGender: Gender
    get() = if (this == Gender.FEMALE.type) Gender.FEMALE else Gender.MALE
