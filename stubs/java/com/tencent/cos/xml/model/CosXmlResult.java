// Stand-in for the Tencent COS XML SDK: result of an upload; accessUrl is where the object lives.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
