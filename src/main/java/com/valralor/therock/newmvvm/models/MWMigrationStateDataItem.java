/*
 * Gson target for a migration status reply, where each field keeps its string value as received
 * and is null when absent.
 */
package com.valralor.therock.newmvvm.models;

public class MWMigrationStateDataItem {

    public String success;

    public String code;

    public String migrationStatus;

    public String message;
}
