/*
 * Describes one file conversion job: the input uri and file name, the conversion type and timeout,
 * and the output name and path once they are known. It also holds the WorkManager state, a
 * progress value and a conversion status. Each field has a plain getter and setter, and the class
 * implements Serializable.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity;

import androidx.annotation.Keep;
import androidx.work.WorkInfo;

import java.io.Serializable;
import java.util.UUID;

import convert.status.ConvertStatus2;

import convert.task.ConvertType;

@Keep
public class ConvertSpec implements Serializable {

    private String uri;

    private String uuid;

    private int progress;

    private long convertTimeout;

    /**
     * Epoch time in milliseconds, stamped by the constructor.
     */
    private long createAt;

    private WorkInfo.State state;

    private String fileNameOutPut;

    private String pathConverted;

    private ConvertType convertType;

    private String fileNameInput;

    private ConvertStatus2 status = ConvertStatus2.INIT;

    /**
     * A new spec gets a random UUID string, the ENQUEUED work state and the current time. Progress
     * starts at 0, the output name and path stay null, and the status stays INIT until each is
     * set.
     */
    public ConvertSpec(String uri, ConvertType convertType, long convertTimeout, String fileNameInput) {
        this.uri = uri;
        this.uuid = UUID.randomUUID().toString();
        this.state = WorkInfo.State.ENQUEUED;
        this.createAt = System.currentTimeMillis();
        this.convertType = convertType;
        this.convertTimeout = convertTimeout;
        this.fileNameInput = fileNameInput;
    }


    public long getConvertTimeout() {
        return convertTimeout;
    }


    public ConvertType getConvertType() {
        return convertType;
    }


    public long getCreateAt() {
        return createAt;
    }

    public String getFileNameInput() {
        return fileNameInput;
    }

    public String getFileNameOutPut() {
        return fileNameOutPut;
    }

    public String getPathConverted() {
        return pathConverted;
    }

    public int getProgress() {
        return progress;
    }

    public WorkInfo.State getState() {
        return state;
    }

    public ConvertStatus2 getStatus() {
        return status;
    }

    public String getUri() {
        return uri;
    }

    public String getUuid() {
        return uuid;
    }


    /**
     * Delegates to WorkInfo.State, which counts SUCCEEDED, FAILED and CANCELLED as finished. A
     * null state set through setState would throw a NullPointerException here.
     */
    public boolean isFinished() {
        return state.isFinished();
    }

    public void setConvertTimeout(long convertTimeout) {
        this.convertTimeout = convertTimeout;
    }


    public void setConvertType(ConvertType convertType) {
        this.convertType = convertType;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setFileNameInput(String fileNameInput) {
        this.fileNameInput = fileNameInput;
    }

    public void setFileNameOutPut(String fileNameOutPut) {
        this.fileNameOutPut = fileNameOutPut;
    }

    public void setPathConverted(String pathConverted) {
        this.pathConverted = pathConverted;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(WorkInfo.State state) {
        this.state = state;
    }


    public void setStatus(ConvertStatus2 status) {
        this.status = status;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
