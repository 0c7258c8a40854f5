/*
 * Room DAO for help content: bulk inserts for topics and questions that replace rows on key
 * conflict, a delete that clears all topics, and reads of topics as a list or by exact title.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valralor.therock.newmvvm.models.MWHelpTopicItem;
import com.valralor.therock.newmvvm.models.MWQuestionItem;

import java.util.List;

@Dao
public interface HelpTopicDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllHelpTopics(List<MWHelpTopicItem> helpTopicItems);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllQuestions(List<MWQuestionItem> questionItems);


    @Query("DELETE FROM MWHelpTopicItem")
    void deleteAll();


    @Query("SELECT * FROM MWHelpTopicItem")
    List<MWHelpTopicItem> getAllHelpTopics();

    @Query("SELECT * FROM MWHelpTopicItem WHERE title = :title")
    MWHelpTopicItem getByTitle(String title);

}
