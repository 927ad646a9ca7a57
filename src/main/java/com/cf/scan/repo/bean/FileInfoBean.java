/*
 * Describes one file or directory entry, linked to its owner by userId and to its container by
 * parentId, with naming, size, type, checksum and ordering data held in public fields. The
 * directory flag is stored as a byte. It is offered raw through getIsDirByte and setIsDir, and as
 * a boolean through isDir and setDir. The raw and boolean views can disagree for bytes other than
 * 0 and 1.
 */
package com.cf.scan.repo.bean;

public class FileInfoBean {
    public int access;
    public String displayName;
    public String extName;
    public String extraData;
    public String fileId;
    /**
     * Boxed Long, so size and lastTime can be null, unlike access, fileType and sortGravity, which
     * default to 0.
     */
    public Long fileSize;
    public byte fileType;
    public Long id;
    /**
     * Unlike the other fields this one is private, so it is reached only through the byte and
     * boolean accessors; 1 means directory.
     */
    private byte isDir;
    public Long lastTime;
    public String md5;
    public String parentId;
    public int sortGravity;
    public String userId;

    /**
     * isDir is taken as a raw byte, so a value other than 0 or 1 passes through unchanged.
     */
    public FileInfoBean(Long id, String fileId, String userId, String parentId, byte isDir, String displayName, byte fileType, int access, String extName, Long lastTime, Long fileSize, String md5, int sortGravity, String extraData) {
        this.id = id;
        this.fileId = fileId;
        this.userId = userId;
        this.parentId = parentId;
        this.isDir = isDir;
        this.displayName = displayName;
        this.fileType = fileType;
        this.access = access;
        this.extName = extName;
        this.lastTime = lastTime;
        this.fileSize = fileSize;
        this.md5 = md5;
        this.sortGravity = sortGravity;
        this.extraData = extraData;
    }

    public int getAccess() {
        return this.access;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getExtName() {
        return this.extName;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public String getFileId() {
        return this.fileId;
    }

    public Long getFileSize() {
        return this.fileSize;
    }

    public byte getFileType() {
        return this.fileType;
    }

    public Long getId() {
        return this.id;
    }

    public byte getIsDirByte() {
        return this.isDir;
    }

    public Long getLastTime() {
        return this.lastTime;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getParentId() {
        return this.parentId;
    }

    public int getSortGravity() {
        return this.sortGravity;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isDir() {
        // True only for exactly 1. Any other stored byte, such as 2 or -1, reads as not a
        // directory.
        return this.isDir == (byte) 1;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public void setDir(boolean dir) {
        // Normalises the flag to 1 or 0, so a value written here always reads back the same
        // through isDir.
        this.isDir = dir ? (byte) 1 : (byte) 0;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(byte fileType) {
        this.fileType = fileType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDir(byte isDir) {
        // Stores the byte unchecked. For example, setIsDir((byte) 2) makes getIsDirByte return 2
        // while isDir returns false.
        this.isDir = isDir;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSortGravity(int sortGravity) {
        this.sortGravity = sortGravity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves every reference field null and every primitive, including isDir, at 0, so a fresh
     * bean reads as a non-directory.
     */
    public FileInfoBean() {
    }
}
