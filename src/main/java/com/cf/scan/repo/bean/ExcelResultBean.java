/*
 * Holds one spreadsheet result tied to a fileId: a text payload in base64Txt, a path and a
 * creation time, exposed both as public fields and through getters and setters.
 */
package com.cf.scan.repo.bean;

public class ExcelResultBean {
    public Long id;
    public String fileId;
    public String base64Txt;
    public String path;
    /**
     * This is a primitive long, so a bean from the no-argument constructor has createTime 0 until
     * it is set.
     */
    public long createTime;

    public ExcelResultBean(Long id, String fileId, String base64Txt, String path, long createTime) {
        this.id = id;
        this.fileId = fileId;
        this.base64Txt = base64Txt;
        this.path = path;
        this.createTime = createTime;
    }

    public String getBase64Txt() {
        return this.base64Txt;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getFileId() {
        return this.fileId;
    }

    public Long getId() {
        return this.id;
    }

    public String getPath() {
        return this.path;
    }

    public void setBase64Txt(String base64Txt) {
        this.base64Txt = base64Txt;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Leaves id null. Only the five-argument constructor or setId supplies one.
     */
    public ExcelResultBean(String fileId, String base64Txt, String path, long createTime) {
        this.fileId = fileId;
        this.base64Txt = base64Txt;
        this.path = path;
        this.createTime = createTime;
    }

    public ExcelResultBean() {
    }
}
