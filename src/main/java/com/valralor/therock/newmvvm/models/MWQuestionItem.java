/*
 * A help question with its answer, stored by Room under the question text; topic must match the
 * title of an existing MWHelpTopicItem row.
 */
package com.valralor.therock.newmvvm.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(foreignKeys = @ForeignKey(entity = MWHelpTopicItem.class,
parentColumns = "title",
childColumns = "topic"))
public class MWQuestionItem {

    @NonNull
    @PrimaryKey
    public String question;
    public String answer;
    public String topic;
}
