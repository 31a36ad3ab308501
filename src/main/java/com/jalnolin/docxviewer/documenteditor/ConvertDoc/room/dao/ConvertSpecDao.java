/*
 * Declares the data operations on convert specs: listing them all as LiveData, looking one up by
 * uuid or by WorkManager state, and inserting, updating or deleting one by object or by uuid.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.dao;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;

@Keep
public interface ConvertSpecDao {

    LiveData getAllConvert();

    ConvertSpec findByUuid(String uuid);

    ConvertSpec findOldestByState(WorkInfo.State state);


    void insert(ConvertSpec convertSpec);

    void update(ConvertSpec convertSpec);

    void delete(ConvertSpec convertSpec);

    void delete(String uuid);

}
