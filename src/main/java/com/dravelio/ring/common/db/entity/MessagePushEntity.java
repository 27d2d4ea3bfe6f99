/*
 * Holds one record of push switches: a Long id plus 56 independent Boolean flags. Each flag is
 * read and written through its own getter and setter, with no validation and no logic linking one
 * field to another. An instance is filled either field by field after the no-argument constructor,
 * or all at once through the 57-argument constructor. That constructor's parameters follow the
 * field declaration order, not the alphabetical order of the accessors. Because every flag is a
 * boxed Boolean, each one has three states (true, false and null), and a fresh no-argument
 * instance has all of them null.
 */
package com.dravelio.ring.common.db.entity;

public class MessagePushEntity {

    /**
     * Stays null until setId or the full constructor assigns it; nothing in this class checks it
     * for null, sign or uniqueness.
     */
    private Long id;

    /**
     * The flags start here and run in one fixed order down to the last declared field; the full
     * constructor expects its arguments in exactly this order, so inserting a field in the middle
     * means inserting its parameter at the same position there.
     */
    private Boolean phoneEnable;
    private Boolean messageEnable;
    private Boolean qqEnable;
    private Boolean wechatEnable;
    private Boolean facebookeEnable;
    private Boolean messengerEnable;
    private Boolean twitterEnable;
    private Boolean kakaotalkEnable;
    private Boolean lineEnable;
    private Boolean whatsappEnable;
    private Boolean instagramEnable;
    private Boolean skypeEnable;
    /**
     * Set and read like any other flag; nothing in this class derives it from, or pushes it onto,
     * the named flags around it, so setting it true leaves them as they were.
     */
    private Boolean othersEnable;
    private Boolean gmailEnable;
    private Boolean telegramEnable;
    private Boolean viberEnable;
    private Boolean nateOnEnable;
    private Boolean flipkartEnable;
    private Boolean calendarEnable;
    private Boolean outlookEnable;
    private Boolean dailhuntEnable;
    private Boolean phonepeEnable;
    private Boolean inshortsEnable;
    private Boolean swiggyEnable;
    private Boolean zomatoEnable;
    private Boolean olaEnable;
    private Boolean reflexappEnable;
    private Boolean snapchatEnable;
    private Boolean uberEnable;
    private Boolean youtubeEnable;
    private Boolean linkedinEnable;
    private Boolean paytmEnable;
    private Boolean amazonEnable;
    private Boolean netflixEnable;
    private Boolean gpayEnable;
    private Boolean yahooEnable;
    private Boolean googleChatEnable;
    private Boolean amazonPrimeEnable;
    private Boolean ytmusicEnable;
    private Boolean dunzoEnable;
    private Boolean driveEnable;
    private Boolean gaanaEnable;
    private Boolean zaloEnable;
    private Boolean emailEnable;
    private Boolean hotstarEnable;
    private Boolean wynkEnable;
    private Boolean googleDriveEnable;
    /**
     * A separate field from phoneEnable with its own accessors, so switching one of them off
     * leaves the other unchanged.
     */
    private Boolean missCallEnable;
    private Boolean whatsAppBusinessEnable;
    private Boolean dingtalkEnable;
    private Boolean tiktokEnable;
    private Boolean lyftEnable;
    private Boolean googleMapsEnable;
    private Boolean slackEnable;
    private Boolean microsoftTeamsEnable;
    private Boolean mormaiiSmartwatchesEnable;

    /**
     * Getters run in alphabetical order, not field order. Each returns the stored Boolean as is,
     * which may be null. Unboxing it directly, as in boolean on = e.getPhoneEnable(), throws
     * NullPointerException on a record whose flag was never set.
     * Boolean.TRUE.equals(e.getPhoneEnable()) treats null as false instead.
     */
    public Boolean getAmazonEnable() {
        return this.amazonEnable;
    }

    public Boolean getAmazonPrimeEnable() {
        return this.amazonPrimeEnable;
    }

    public Boolean getCalendarEnable() {
        return this.calendarEnable;
    }

    public Boolean getDailhuntEnable() {
        return this.dailhuntEnable;
    }

    public Boolean getDingtalkEnable() {
        return this.dingtalkEnable;
    }

    public Boolean getDriveEnable() {
        return this.driveEnable;
    }

    public Boolean getDunzoEnable() {
        return this.dunzoEnable;
    }

    public Boolean getEmailEnable() {
        return this.emailEnable;
    }

    public Boolean getFacebookeEnable() {
        return this.facebookeEnable;
    }

    public Boolean getFlipkartEnable() {
        return this.flipkartEnable;
    }

    public Boolean getGaanaEnable() {
        return this.gaanaEnable;
    }

    public Boolean getGmailEnable() {
        return this.gmailEnable;
    }

    public Boolean getGoogleChatEnable() {
        return this.googleChatEnable;
    }

    public Boolean getGoogleDriveEnable() {
        return this.googleDriveEnable;
    }

    public Boolean getGoogleMapsEnable() {
        return this.googleMapsEnable;
    }

    public Boolean getGpayEnable() {
        return this.gpayEnable;
    }

    public Boolean getHotstarEnable() {
        return this.hotstarEnable;
    }

    /**
     * Returns null for an instance built with the no-argument constructor until setId is called.
     */
    public Long getId() {
        return this.id;
    }

    public Boolean getInshortsEnable() {
        return this.inshortsEnable;
    }

    public Boolean getInstagramEnable() {
        return this.instagramEnable;
    }

    public Boolean getKakaotalkEnable() {
        return this.kakaotalkEnable;
    }

    public Boolean getLineEnable() {
        return this.lineEnable;
    }

    public Boolean getLinkedinEnable() {
        return this.linkedinEnable;
    }

    public Boolean getLyftEnable() {
        return this.lyftEnable;
    }

    public Boolean getMessageEnable() {
        return this.messageEnable;
    }

    public Boolean getMessengerEnable() {
        return this.messengerEnable;
    }

    public Boolean getMicrosoftTeamsEnable() {
        return this.microsoftTeamsEnable;
    }

    public Boolean getMissCallEnable() {
        return this.missCallEnable;
    }

    public Boolean getMormaiiSmartwatchesEnable() {
        return this.mormaiiSmartwatchesEnable;
    }

    public Boolean getNateOnEnable() {
        return this.nateOnEnable;
    }

    public Boolean getNetflixEnable() {
        return this.netflixEnable;
    }

    public Boolean getOlaEnable() {
        return this.olaEnable;
    }

    public Boolean getOthersEnable() {
        return this.othersEnable;
    }

    public Boolean getOutlookEnable() {
        return this.outlookEnable;
    }

    public Boolean getPaytmEnable() {
        return this.paytmEnable;
    }

    /**
     * Reads only the phone flag; missCallEnable is not consulted here.
     */
    public Boolean getPhoneEnable() {
        return this.phoneEnable;
    }

    public Boolean getPhonepeEnable() {
        return this.phonepeEnable;
    }

    public Boolean getQqEnable() {
        return this.qqEnable;
    }

    public Boolean getReflexappEnable() {
        return this.reflexappEnable;
    }

    public Boolean getSkypeEnable() {
        return this.skypeEnable;
    }

    public Boolean getSlackEnable() {
        return this.slackEnable;
    }

    public Boolean getSnapchatEnable() {
        return this.snapchatEnable;
    }

    public Boolean getSwiggyEnable() {
        return this.swiggyEnable;
    }

    public Boolean getTelegramEnable() {
        return this.telegramEnable;
    }

    public Boolean getTiktokEnable() {
        return this.tiktokEnable;
    }

    public Boolean getTwitterEnable() {
        return this.twitterEnable;
    }

    public Boolean getUberEnable() {
        return this.uberEnable;
    }

    public Boolean getViberEnable() {
        return this.viberEnable;
    }

    public Boolean getWechatEnable() {
        return this.wechatEnable;
    }

    public Boolean getWhatsAppBusinessEnable() {
        return this.whatsAppBusinessEnable;
    }

    public Boolean getWhatsappEnable() {
        return this.whatsappEnable;
    }

    public Boolean getWynkEnable() {
        return this.wynkEnable;
    }

    public Boolean getYahooEnable() {
        return this.yahooEnable;
    }

    public Boolean getYoutubeEnable() {
        return this.youtubeEnable;
    }

    public Boolean getYtmusicEnable() {
        return this.ytmusicEnable;
    }

    public Boolean getZaloEnable() {
        return this.zaloEnable;
    }

    public Boolean getZomatoEnable() {
        return this.zomatoEnable;
    }

    /**
     * Setters also run in alphabetical order. Each stores the given reference directly, including
     * null, so setting a flag to null returns it to the same unset state that the no-argument
     * constructor leaves.
     */
    public void setAmazonEnable(Boolean amazonEnable) {
        this.amazonEnable = amazonEnable;
    }

    public void setAmazonPrimeEnable(Boolean amazonPrimeEnable) {
        this.amazonPrimeEnable = amazonPrimeEnable;
    }

    public void setCalendarEnable(Boolean calendarEnable) {
        this.calendarEnable = calendarEnable;
    }

    public void setDailhuntEnable(Boolean dailhuntEnable) {
        this.dailhuntEnable = dailhuntEnable;
    }

    public void setDingtalkEnable(Boolean dingtalkEnable) {
        this.dingtalkEnable = dingtalkEnable;
    }

    public void setDriveEnable(Boolean driveEnable) {
        this.driveEnable = driveEnable;
    }

    public void setDunzoEnable(Boolean dunzoEnable) {
        this.dunzoEnable = dunzoEnable;
    }

    public void setEmailEnable(Boolean emailEnable) {
        this.emailEnable = emailEnable;
    }

    public void setFacebookeEnable(Boolean facebookeEnable) {
        this.facebookeEnable = facebookeEnable;
    }

    public void setFlipkartEnable(Boolean flipkartEnable) {
        this.flipkartEnable = flipkartEnable;
    }

    public void setGaanaEnable(Boolean gaanaEnable) {
        this.gaanaEnable = gaanaEnable;
    }

    public void setGmailEnable(Boolean gmailEnable) {
        this.gmailEnable = gmailEnable;
    }

    public void setGoogleChatEnable(Boolean googleChatEnable) {
        this.googleChatEnable = googleChatEnable;
    }

    public void setGoogleDriveEnable(Boolean googleDriveEnable) {
        this.googleDriveEnable = googleDriveEnable;
    }

    public void setGoogleMapsEnable(Boolean googleMapsEnable) {
        this.googleMapsEnable = googleMapsEnable;
    }

    public void setGpayEnable(Boolean gpayEnable) {
        this.gpayEnable = gpayEnable;
    }

    public void setHotstarEnable(Boolean hotstarEnable) {
        this.hotstarEnable = hotstarEnable;
    }

    /**
     * Accepts null and any value, and overwrites an id that was already set without complaint.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInshortsEnable(Boolean inshortsEnable) {
        this.inshortsEnable = inshortsEnable;
    }

    public void setInstagramEnable(Boolean instagramEnable) {
        this.instagramEnable = instagramEnable;
    }

    public void setKakaotalkEnable(Boolean kakaotalkEnable) {
        this.kakaotalkEnable = kakaotalkEnable;
    }

    public void setLineEnable(Boolean lineEnable) {
        this.lineEnable = lineEnable;
    }

    public void setLinkedinEnable(Boolean linkedinEnable) {
        this.linkedinEnable = linkedinEnable;
    }

    public void setLyftEnable(Boolean lyftEnable) {
        this.lyftEnable = lyftEnable;
    }

    public void setMessageEnable(Boolean messageEnable) {
        this.messageEnable = messageEnable;
    }

    public void setMessengerEnable(Boolean messengerEnable) {
        this.messengerEnable = messengerEnable;
    }

    public void setMicrosoftTeamsEnable(Boolean microsoftTeamsEnable) {
        this.microsoftTeamsEnable = microsoftTeamsEnable;
    }

    public void setMissCallEnable(Boolean missCallEnable) {
        this.missCallEnable = missCallEnable;
    }

    public void setMormaiiSmartwatchesEnable(Boolean mormaiiSmartwatchesEnable) {
        this.mormaiiSmartwatchesEnable = mormaiiSmartwatchesEnable;
    }

    public void setNateOnEnable(Boolean nateOnEnable) {
        this.nateOnEnable = nateOnEnable;
    }

    public void setNetflixEnable(Boolean netflixEnable) {
        this.netflixEnable = netflixEnable;
    }

    public void setOlaEnable(Boolean olaEnable) {
        this.olaEnable = olaEnable;
    }

    public void setOthersEnable(Boolean othersEnable) {
        this.othersEnable = othersEnable;
    }

    public void setOutlookEnable(Boolean outlookEnable) {
        this.outlookEnable = outlookEnable;
    }

    public void setPaytmEnable(Boolean paytmEnable) {
        this.paytmEnable = paytmEnable;
    }

    public void setPhoneEnable(Boolean phoneEnable) {
        this.phoneEnable = phoneEnable;
    }

    public void setPhonepeEnable(Boolean phonepeEnable) {
        this.phonepeEnable = phonepeEnable;
    }

    public void setQqEnable(Boolean qqEnable) {
        this.qqEnable = qqEnable;
    }

    public void setReflexappEnable(Boolean reflexappEnable) {
        this.reflexappEnable = reflexappEnable;
    }

    public void setSkypeEnable(Boolean skypeEnable) {
        this.skypeEnable = skypeEnable;
    }

    public void setSlackEnable(Boolean slackEnable) {
        this.slackEnable = slackEnable;
    }

    public void setSnapchatEnable(Boolean snapchatEnable) {
        this.snapchatEnable = snapchatEnable;
    }

    public void setSwiggyEnable(Boolean swiggyEnable) {
        this.swiggyEnable = swiggyEnable;
    }

    public void setTelegramEnable(Boolean telegramEnable) {
        this.telegramEnable = telegramEnable;
    }

    public void setTiktokEnable(Boolean tiktokEnable) {
        this.tiktokEnable = tiktokEnable;
    }

    public void setTwitterEnable(Boolean twitterEnable) {
        this.twitterEnable = twitterEnable;
    }

    public void setUberEnable(Boolean uberEnable) {
        this.uberEnable = uberEnable;
    }

    public void setViberEnable(Boolean viberEnable) {
        this.viberEnable = viberEnable;
    }

    public void setWechatEnable(Boolean wechatEnable) {
        this.wechatEnable = wechatEnable;
    }

    public void setWhatsAppBusinessEnable(Boolean whatsAppBusinessEnable) {
        this.whatsAppBusinessEnable = whatsAppBusinessEnable;
    }

    public void setWhatsappEnable(Boolean whatsappEnable) {
        this.whatsappEnable = whatsappEnable;
    }

    public void setWynkEnable(Boolean wynkEnable) {
        this.wynkEnable = wynkEnable;
    }

    public void setYahooEnable(Boolean yahooEnable) {
        this.yahooEnable = yahooEnable;
    }

    public void setYoutubeEnable(Boolean youtubeEnable) {
        this.youtubeEnable = youtubeEnable;
    }

    public void setYtmusicEnable(Boolean ytmusicEnable) {
        this.ytmusicEnable = ytmusicEnable;
    }

    public void setZaloEnable(Boolean zaloEnable) {
        this.zaloEnable = zaloEnable;
    }

    public void setZomatoEnable(Boolean zomatoEnable) {
        this.zomatoEnable = zomatoEnable;
    }

    /**
     * Takes the id followed by all 56 flags in field declaration order, so phoneEnable is argument
     * 2 and the last declared flag is argument 57. Every flag parameter has the same type, so
     * passing two of them swapped still compiles and silently stores each value under the other
     * flag. The assignments below show which position maps to which field.
     */
    public MessagePushEntity(Long id, Boolean phoneEnable, Boolean messageEnable,
            Boolean qqEnable, Boolean wechatEnable, Boolean facebookeEnable,
            Boolean messengerEnable, Boolean twitterEnable,
            Boolean kakaotalkEnable, Boolean lineEnable, Boolean whatsappEnable,
            Boolean instagramEnable, Boolean skypeEnable, Boolean othersEnable,
            Boolean gmailEnable, Boolean telegramEnable, Boolean viberEnable,
            Boolean nateOnEnable, Boolean flipkartEnable,
            Boolean calendarEnable, Boolean outlookEnable,
            Boolean dailhuntEnable, Boolean phonepeEnable,
            Boolean inshortsEnable, Boolean swiggyEnable, Boolean zomatoEnable,
            Boolean olaEnable, Boolean reflexappEnable, Boolean snapchatEnable,
            Boolean uberEnable, Boolean youtubeEnable, Boolean linkedinEnable,
            Boolean paytmEnable, Boolean amazonEnable, Boolean netflixEnable,
            Boolean gpayEnable, Boolean yahooEnable, Boolean googleChatEnable,
            Boolean amazonPrimeEnable, Boolean ytmusicEnable,
            Boolean dunzoEnable, Boolean driveEnable, Boolean gaanaEnable,
            Boolean zaloEnable, Boolean emailEnable, Boolean hotstarEnable,
            Boolean wynkEnable, Boolean googleDriveEnable,
            Boolean missCallEnable, Boolean whatsAppBusinessEnable,
            Boolean dingtalkEnable, Boolean tiktokEnable, Boolean lyftEnable,
            Boolean googleMapsEnable, Boolean slackEnable,
            Boolean microsoftTeamsEnable, Boolean mormaiiSmartwatchesEnable) {
        // Each argument goes straight into its matching field, and a null argument is stored as
        // null rather than false. For example, new MessagePushEntity(7L, true, false, ...) gives
        // id 7, phoneEnable true and messageEnable false.
        this.id = id;
        this.phoneEnable = phoneEnable;
        this.messageEnable = messageEnable;
        this.qqEnable = qqEnable;
        this.wechatEnable = wechatEnable;
        this.facebookeEnable = facebookeEnable;
        this.messengerEnable = messengerEnable;
        this.twitterEnable = twitterEnable;
        this.kakaotalkEnable = kakaotalkEnable;
        this.lineEnable = lineEnable;
        this.whatsappEnable = whatsappEnable;
        this.instagramEnable = instagramEnable;
        this.skypeEnable = skypeEnable;
        this.othersEnable = othersEnable;
        this.gmailEnable = gmailEnable;
        this.telegramEnable = telegramEnable;
        this.viberEnable = viberEnable;
        this.nateOnEnable = nateOnEnable;
        this.flipkartEnable = flipkartEnable;
        this.calendarEnable = calendarEnable;
        this.outlookEnable = outlookEnable;
        this.dailhuntEnable = dailhuntEnable;
        this.phonepeEnable = phonepeEnable;
        this.inshortsEnable = inshortsEnable;
        this.swiggyEnable = swiggyEnable;
        this.zomatoEnable = zomatoEnable;
        this.olaEnable = olaEnable;
        this.reflexappEnable = reflexappEnable;
        this.snapchatEnable = snapchatEnable;
        this.uberEnable = uberEnable;
        this.youtubeEnable = youtubeEnable;
        this.linkedinEnable = linkedinEnable;
        this.paytmEnable = paytmEnable;
        this.amazonEnable = amazonEnable;
        this.netflixEnable = netflixEnable;
        this.gpayEnable = gpayEnable;
        this.yahooEnable = yahooEnable;
        this.googleChatEnable = googleChatEnable;
        this.amazonPrimeEnable = amazonPrimeEnable;
        this.ytmusicEnable = ytmusicEnable;
        this.dunzoEnable = dunzoEnable;
        this.driveEnable = driveEnable;
        this.gaanaEnable = gaanaEnable;
        this.zaloEnable = zaloEnable;
        this.emailEnable = emailEnable;
        this.hotstarEnable = hotstarEnable;
        this.wynkEnable = wynkEnable;
        this.googleDriveEnable = googleDriveEnable;
        this.missCallEnable = missCallEnable;
        this.whatsAppBusinessEnable = whatsAppBusinessEnable;
        this.dingtalkEnable = dingtalkEnable;
        this.tiktokEnable = tiktokEnable;
        this.lyftEnable = lyftEnable;
        this.googleMapsEnable = googleMapsEnable;
        this.slackEnable = slackEnable;
        this.microsoftTeamsEnable = microsoftTeamsEnable;
        // Adding a flag means adding a field, a getter, a setter, a parameter and an assignment
        // here. The new parameter changes the constructor signature, so every existing call of it
        // must be updated.
        this.mormaiiSmartwatchesEnable = mormaiiSmartwatchesEnable;
    }

    /**
     * Leaves id and every flag null, so values reach the instance only through the setters.
     */
    public MessagePushEntity() {
    }
}
