/*
 * Plain holder pairing an integer status with a parsed JSON body.
 */
package app.web;

import org.json.JSONObject;

public class ApiResponse {
    public int status;
    public JSONObject body;
}
