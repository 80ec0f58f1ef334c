package lorvedor.tortaren.polybeautyapp.liveModel.modul;

/**
 * These values are the "type" numbers on the wire. CustomAttachParser must have a case for each
 * one that should be received.
 */
public interface CustomAttachmentType {

    // 自定义消息类型
    int zhibobi = 4;    //主播的直播币 AllSeeNumAttachment
    int like= 1;    //点赞  LikeAttachment
    int seeNum = 5; //当前直播间的人数  LiveSeeNumAttachment
    int gift = 0;   // 礼物 GiftAttachment
    int entback=6;  //主播镜头切到前台 LiveEnterFrontDeskAttachment
    int backhome = 7;   //主播从前台返回直播间 LiveFromFrontDeskBackAttachment
    int entRoom = 2;    //有人进直播间 EnterHouseliveAttachment
    int exitRoom = 3;   //有人退出直播间 ExitHouseliveAttachment
    /**
     * CustomAttachParser has no case for 8, so such messages parse to null.
     */
    int textmsg = 8;    //十条系统消息之后的交流消息
    int gagNewsInt = 10;    //禁言消息 GagNewsAttachment

}
