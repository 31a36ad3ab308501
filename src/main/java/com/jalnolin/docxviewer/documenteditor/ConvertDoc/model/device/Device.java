/*
 * Plain data holder for a device record: its ids, name, integer active, status and type values,
 * and its creation and update times.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.device;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class Device {

    public int active;

    public Date created_at;

    public String device_id;

    public int id;

    public String name;

    public int server_id;

    public int status;

    public int type;

    public Date updated_at;
}
