/*
 * Chat entry holder whose equals and hashCode use only type, sender name and context. The gift
 * fields, fromAccount and msgTypeInt are ignored, so two entries with different gifts but the same
 * sender, text and type count as equal. That matters for collections that deduplicate or look up
 * entries by equality.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

public class TCChatEntity {
    private String grpSendName;
    private String context;
    private int type;
    private String giftImgSrc;
    private String giftType;
    private String fromAccount;
    private int giftNum;
    private int msgTypeInt;

    public int getMsgTypeInt() {
        return msgTypeInt;
    }

    public void setMsgTypeInt(int msgTypeInt) {
        this.msgTypeInt = msgTypeInt;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getGiftImgSrc() {
        return giftImgSrc;
    }

    public void setGiftImgSrc(String giftImgSrc) {
        this.giftImgSrc = giftImgSrc;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * The sender-name accessors read and write the grpSendName field, so the field name and the
     * accessor name differ.
     */
    public String getSenderName() {
        return grpSendName;
    }

    public void setSenderName(String senderName) {
        this.grpSendName = senderName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Entries are equal when their types match and their sender names and contexts are both null
     * or equal. For example, type 1, sender "a" and null context on both sides gives true even if
     * giftNum differs.
     */
    @Override
    public boolean equals(Object obj) {
        boolean bRet = false;
        if (this == obj) {
            bRet = true;
        } else if (obj instanceof TCChatEntity) {
            TCChatEntity entity = (TCChatEntity) obj;
            if (getType() == entity.getType()
                    && (grpSendName != null ? grpSendName.equals(entity.grpSendName) : entity.grpSendName == null)){
                // A non-null context decides by equals; when this context is null, the result is
                // true only if the other context is also null.
                if(getContext() != null){
                    bRet = getContext().equals(entity.getContext());
                }else if(entity.getContext() != null){
                    bRet = false;
                }else{
                    bRet = true;
                }
            }
        }

        return bRet;
    }

    /**
     * Hashes the same three fields equals compares, so equal entries get equal hashes. For
     * example, a null sender and null context with type 2 gives 31*(31*0+0)+2 = 2.
     */
    @Override
    public int hashCode() {
        int result = grpSendName != null ? grpSendName.hashCode() : 0;
        result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }

    @Override
    public String toString() {
        return "TCChatEntity{" +
                "grpSendName='" + grpSendName + '\'' +
                ", context='" + context + '\'' +
                ", type=" + type +
                ", giftImgSrc='" + giftImgSrc + '\'' +
                ", giftType='" + giftType + '\'' +
                ", fromAccount='" + fromAccount + '\'' +
                ", giftNum=" + giftNum +
                ", msgTypeInt=" + msgTypeInt +
                '}';
    }
}
