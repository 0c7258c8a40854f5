/*
 * Reply to a set-password request, filled by Gson in MWSetPasswordFeed.
 */
package com.valralor.therock.newmvvm.models;

public class MWSetPasswordDataItem {
    public String code;
    public String message;
    public String success;
}
