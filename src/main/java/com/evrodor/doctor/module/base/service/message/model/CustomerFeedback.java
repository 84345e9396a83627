/*
 * Holds one string, the customer feedback URL, as a public field.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class CustomerFeedback {

    public String customerFeedbackUrl;
}
