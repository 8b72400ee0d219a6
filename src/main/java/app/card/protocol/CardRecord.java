/*
 * Plain mutable holder for one card's fields, filled by the parsers in ParseResult and read when
 * frames are built; fields start as empty strings, zero or false.
 */
package app.card.protocol;

public class CardRecord {
    public boolean checksumError = false;
    public String branchCode;
    public long cardNo = 0;
    public String endTime = "";
    public String extraData = "";
    public String groupCode;
    public String remark = "";
    public int sequence;
    public String serial;
    public String startTime = "";
    public long timestamp;
    public int typeCode;
    public String typeChar = "";
}
