/*
 * Holds the OCR outputs recorded for one fileId: three stored paths and a time, keyed by a
 * nullable Long id that OcrResultBeanDao persists.
 */
package com.cf.scan.repo.bean;

public class OcrResultBean {
    /**
     * Must be set before saving, since its table column is NOT NULL UNIQUE.
     */
    public String fileId;
    /**
     * Null until OcrResultBeanDao inserts the bean and writes back the SQLite row id; hasKey
     * treats a non-null id as saved.
     */
    public Long id;
    public Long lastTime;
    public String resultAutoTypeSetPath;
    public String resultBeforeTypesetPath;
    public String wordPath;

    /**
     * Parameter order matches the table's column order, which OcrResultBeanDao.readEntity relies
     * on. It differs from the field declaration order, so keep the constructor and the DAO in step
     * when adding fields.
     */
    public OcrResultBean(Long id, String fileId, Long lastTime, String resultBeforeTypesetPath, String resultAutoTypeSetPath, String wordPath) {
        this.id = id;
        this.fileId = fileId;
        this.lastTime = lastTime;
        this.resultBeforeTypesetPath = resultBeforeTypesetPath;
        this.resultAutoTypeSetPath = resultAutoTypeSetPath;
        this.wordPath = wordPath;
    }

    public String getFileId() {
        return this.fileId;
    }

    public Long getId() {
        return this.id;
    }

    public Long getLastTime() {
        return this.lastTime;
    }

    public String getResultAutoTypeSetPath() {
        return this.resultAutoTypeSetPath;
    }

    public String getResultBeforeTypesetPath() {
        return this.resultBeforeTypesetPath;
    }

    public String getWordPath() {
        return this.wordPath;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setResultAutoTypeSetPath(String resultAutoTypeSetPath) {
        this.resultAutoTypeSetPath = resultAutoTypeSetPath;
    }

    public void setResultBeforeTypesetPath(String resultBeforeTypesetPath) {
        this.resultBeforeTypesetPath = resultBeforeTypesetPath;
    }

    public void setWordPath(String wordPath) {
        this.wordPath = wordPath;
    }

    public OcrResultBean() {
    }
}
