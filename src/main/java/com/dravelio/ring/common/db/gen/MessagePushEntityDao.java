/*
 * Stores one MessagePushEntity per row in MESSAGE_PUSH_ENTITY: a Long key plus fifty-six nullable
 * Boolean flags, each kept in an INTEGER column holding 1, 0 or NULL. greenDAO's AbstractDao
 * drives the work. It calls bindValues to write an entity into a prepared statement, readEntity to
 * build or refill one from a cursor row, and updateKeyAfterInsert to copy a new row id back. A
 * flag's ordinal in Properties fixes its place in createTable, its 1-based bind parameter (ordinal
 * plus one) and its cursor column (offset plus ordinal). These four places must always change
 * together and in the same order.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.MessagePushEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_PUSH_ENTITY".
 */
public class MessagePushEntityDao extends AbstractDao<MessagePushEntity, Long> {

    /**
     * The same name appears again as a literal inside createTable and dropTable, so renaming the
     * table means editing all three places.
     */
    public static final String TABLENAME = "MESSAGE_PUSH_ENTITY";

    /**
     * Properties of entity MessagePushEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key: parameter 1 in bindValues and offset + 0 in the readers. It is the
         * only Property whose primary-key argument is true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * First of the 56 flags. Every flag from here to ordinal 56 is a Boolean, so it can hold
         * null as a third state meaning nothing was stored. The readers keep that null rather than
         * turning it into false.
         */
        public final static Property PhoneEnable = new Property(1, Boolean.class, "phoneEnable", false, "PHONE_ENABLE");
        public final static Property MessageEnable = new Property(2, Boolean.class, "messageEnable", false, "MESSAGE_ENABLE");
        public final static Property QqEnable = new Property(3, Boolean.class, "qqEnable", false, "QQ_ENABLE");
        public final static Property WechatEnable = new Property(4, Boolean.class, "wechatEnable", false, "WECHAT_ENABLE");
        public final static Property FacebookeEnable = new Property(5, Boolean.class, "facebookeEnable", false, "FACEBOOKE_ENABLE");
        public final static Property MessengerEnable = new Property(6, Boolean.class, "messengerEnable", false, "MESSENGER_ENABLE");
        public final static Property TwitterEnable = new Property(7, Boolean.class, "twitterEnable", false, "TWITTER_ENABLE");
        public final static Property KakaotalkEnable = new Property(8, Boolean.class, "kakaotalkEnable", false, "KAKAOTALK_ENABLE");
        public final static Property LineEnable = new Property(9, Boolean.class, "lineEnable", false, "LINE_ENABLE");
        public final static Property WhatsappEnable = new Property(10, Boolean.class, "whatsappEnable", false, "WHATSAPP_ENABLE");
        public final static Property InstagramEnable = new Property(11, Boolean.class, "instagramEnable", false, "INSTAGRAM_ENABLE");
        public final static Property SkypeEnable = new Property(12, Boolean.class, "skypeEnable", false, "SKYPE_ENABLE");
        /**
         * Query conditions built from a Property compare the column named in its last argument.
         * That string must therefore match the column name used in createTable, here
         * OTHERS_ENABLE.
         */
        public final static Property OthersEnable = new Property(13, Boolean.class, "othersEnable", false, "OTHERS_ENABLE");
        public final static Property GmailEnable = new Property(14, Boolean.class, "gmailEnable", false, "GMAIL_ENABLE");
        public final static Property TelegramEnable = new Property(15, Boolean.class, "telegramEnable", false, "TELEGRAM_ENABLE");
        public final static Property ViberEnable = new Property(16, Boolean.class, "viberEnable", false, "VIBER_ENABLE");
        public final static Property NateOnEnable = new Property(17, Boolean.class, "nateOnEnable", false, "NATE_ON_ENABLE");
        public final static Property FlipkartEnable = new Property(18, Boolean.class, "flipkartEnable", false, "FLIPKART_ENABLE");
        /**
         * Ordinal 19. No code in this DAO derives, checks or combines one flag from another, so
         * each column is written and read independently.
         */
        public final static Property CalendarEnable = new Property(19, Boolean.class, "calendarEnable", false, "CALENDAR_ENABLE");
        public final static Property OutlookEnable = new Property(20, Boolean.class, "outlookEnable", false, "OUTLOOK_ENABLE");
        public final static Property DailhuntEnable = new Property(21, Boolean.class, "dailhuntEnable", false, "DAILHUNT_ENABLE");
        public final static Property PhonepeEnable = new Property(22, Boolean.class, "phonepeEnable", false, "PHONEPE_ENABLE");
        public final static Property InshortsEnable = new Property(23, Boolean.class, "inshortsEnable", false, "INSHORTS_ENABLE");
        public final static Property SwiggyEnable = new Property(24, Boolean.class, "swiggyEnable", false, "SWIGGY_ENABLE");
        public final static Property ZomatoEnable = new Property(25, Boolean.class, "zomatoEnable", false, "ZOMATO_ENABLE");
        public final static Property OlaEnable = new Property(26, Boolean.class, "olaEnable", false, "OLA_ENABLE");
        public final static Property ReflexappEnable = new Property(27, Boolean.class, "reflexappEnable", false, "REFLEXAPP_ENABLE");
        public final static Property SnapchatEnable = new Property(28, Boolean.class, "snapchatEnable", false, "SNAPCHAT_ENABLE");
        public final static Property UberEnable = new Property(29, Boolean.class, "uberEnable", false, "UBER_ENABLE");
        public final static Property YoutubeEnable = new Property(30, Boolean.class, "youtubeEnable", false, "YOUTUBE_ENABLE");
        public final static Property LinkedinEnable = new Property(31, Boolean.class, "linkedinEnable", false, "LINKEDIN_ENABLE");
        public final static Property PaytmEnable = new Property(32, Boolean.class, "paytmEnable", false, "PAYTM_ENABLE");
        public final static Property AmazonEnable = new Property(33, Boolean.class, "amazonEnable", false, "AMAZON_ENABLE");
        public final static Property NetflixEnable = new Property(34, Boolean.class, "netflixEnable", false, "NETFLIX_ENABLE");
        public final static Property GpayEnable = new Property(35, Boolean.class, "gpayEnable", false, "GPAY_ENABLE");
        public final static Property YahooEnable = new Property(36, Boolean.class, "yahooEnable", false, "YAHOO_ENABLE");
        public final static Property GoogleChatEnable = new Property(37, Boolean.class, "googleChatEnable", false, "GOOGLE_CHAT_ENABLE");
        public final static Property AmazonPrimeEnable = new Property(38, Boolean.class, "amazonPrimeEnable", false, "AMAZON_PRIME_ENABLE");
        public final static Property YtmusicEnable = new Property(39, Boolean.class, "ytmusicEnable", false, "YTMUSIC_ENABLE");
        public final static Property DunzoEnable = new Property(40, Boolean.class, "dunzoEnable", false, "DUNZO_ENABLE");
        public final static Property DriveEnable = new Property(41, Boolean.class, "driveEnable", false, "DRIVE_ENABLE");
        public final static Property GaanaEnable = new Property(42, Boolean.class, "gaanaEnable", false, "GAANA_ENABLE");
        public final static Property ZaloEnable = new Property(43, Boolean.class, "zaloEnable", false, "ZALO_ENABLE");
        public final static Property EmailEnable = new Property(44, Boolean.class, "emailEnable", false, "EMAIL_ENABLE");
        public final static Property HotstarEnable = new Property(45, Boolean.class, "hotstarEnable", false, "HOTSTAR_ENABLE");
        public final static Property WynkEnable = new Property(46, Boolean.class, "wynkEnable", false, "WYNK_ENABLE");
        public final static Property GoogleDriveEnable = new Property(47, Boolean.class, "googleDriveEnable", false, "GOOGLE_DRIVE_ENABLE");
        /**
         * Ordinal 48 binds at parameter 49. The offset of one comes from SQLite's 1-based
         * statement parameters against the 0-based column positions in a cursor row.
         */
        public final static Property MissCallEnable = new Property(48, Boolean.class, "missCallEnable", false, "MISS_CALL_ENABLE");
        public final static Property WhatsAppBusinessEnable = new Property(49, Boolean.class, "whatsAppBusinessEnable", false, "WHATS_APP_BUSINESS_ENABLE");
        public final static Property DingtalkEnable = new Property(50, Boolean.class, "dingtalkEnable", false, "DINGTALK_ENABLE");
        public final static Property TiktokEnable = new Property(51, Boolean.class, "tiktokEnable", false, "TIKTOK_ENABLE");
        public final static Property LyftEnable = new Property(52, Boolean.class, "lyftEnable", false, "LYFT_ENABLE");
        public final static Property GoogleMapsEnable = new Property(53, Boolean.class, "googleMapsEnable", false, "GOOGLE_MAPS_ENABLE");
        public final static Property SlackEnable = new Property(54, Boolean.class, "slackEnable", false, "SLACK_ENABLE");
        public final static Property MicrosoftTeamsEnable = new Property(55, Boolean.class, "microsoftTeamsEnable", false, "MICROSOFT_TEAMS_ENABLE");
        /**
         * Highest ordinal, 56, so a full row has 57 columns and bindValues uses parameters 1 to
         * 57. A new flag would take ordinal 57, parameter 58 and cursor position offset + 57.
         */
        public final static Property MormaiiSmartwatchesEnable = new Property(56, Boolean.class, "mormaiiSmartwatchesEnable", false, "MORMAII_SMARTWATCHES_ENABLE");
    }


    /**
     * Passes config and session to AbstractDao unchanged. This class keeps no fields of its own.
     */
    public MessagePushEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing. CREATE TABLE IF
        // NOT EXISTS never alters a table that is already there, so a flag added to this statement
        // later will be missing from tables created before the change.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY aliases SQLite's row id, so an insert with no id gets one
        // assigned. The flag columns have no NOT NULL or DEFAULT, so any flag left unbound is
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_PUSH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE_ENABLE\" INTEGER," + // 1: phoneEnable
                "\"MESSAGE_ENABLE\" INTEGER," + // 2: messageEnable
                "\"QQ_ENABLE\" INTEGER," + // 3: qqEnable
                "\"WECHAT_ENABLE\" INTEGER," + // 4: wechatEnable
                "\"FACEBOOKE_ENABLE\" INTEGER," + // 5: facebookeEnable
                "\"MESSENGER_ENABLE\" INTEGER," + // 6: messengerEnable
                "\"TWITTER_ENABLE\" INTEGER," + // 7: twitterEnable
                "\"KAKAOTALK_ENABLE\" INTEGER," + // 8: kakaotalkEnable
                "\"LINE_ENABLE\" INTEGER," + // 9: lineEnable
                "\"WHATSAPP_ENABLE\" INTEGER," + // 10: whatsappEnable
                "\"INSTAGRAM_ENABLE\" INTEGER," + // 11: instagramEnable
                "\"SKYPE_ENABLE\" INTEGER," + // 12: skypeEnable
                "\"OTHERS_ENABLE\" INTEGER," + // 13: othersEnable
                "\"GMAIL_ENABLE\" INTEGER," + // 14: gmailEnable
                "\"TELEGRAM_ENABLE\" INTEGER," + // 15: telegramEnable
                "\"VIBER_ENABLE\" INTEGER," + // 16: viberEnable
                "\"NATE_ON_ENABLE\" INTEGER," + // 17: nateOnEnable
                "\"FLIPKART_ENABLE\" INTEGER," + // 18: flipkartEnable
                "\"CALENDAR_ENABLE\" INTEGER," + // 19: calendarEnable
                "\"OUTLOOK_ENABLE\" INTEGER," + // 20: outlookEnable
                "\"DAILHUNT_ENABLE\" INTEGER," + // 21: dailhuntEnable
                "\"PHONEPE_ENABLE\" INTEGER," + // 22: phonepeEnable
                "\"INSHORTS_ENABLE\" INTEGER," + // 23: inshortsEnable
                "\"SWIGGY_ENABLE\" INTEGER," + // 24: swiggyEnable
                "\"ZOMATO_ENABLE\" INTEGER," + // 25: zomatoEnable
                "\"OLA_ENABLE\" INTEGER," + // 26: olaEnable
                "\"REFLEXAPP_ENABLE\" INTEGER," + // 27: reflexappEnable
                "\"SNAPCHAT_ENABLE\" INTEGER," + // 28: snapchatEnable
                "\"UBER_ENABLE\" INTEGER," + // 29: uberEnable
                "\"YOUTUBE_ENABLE\" INTEGER," + // 30: youtubeEnable
                "\"LINKEDIN_ENABLE\" INTEGER," + // 31: linkedinEnable
                "\"PAYTM_ENABLE\" INTEGER," + // 32: paytmEnable
                "\"AMAZON_ENABLE\" INTEGER," + // 33: amazonEnable
                "\"NETFLIX_ENABLE\" INTEGER," + // 34: netflixEnable
                "\"GPAY_ENABLE\" INTEGER," + // 35: gpayEnable
                "\"YAHOO_ENABLE\" INTEGER," + // 36: yahooEnable
                "\"GOOGLE_CHAT_ENABLE\" INTEGER," + // 37: googleChatEnable
                "\"AMAZON_PRIME_ENABLE\" INTEGER," + // 38: amazonPrimeEnable
                "\"YTMUSIC_ENABLE\" INTEGER," + // 39: ytmusicEnable
                "\"DUNZO_ENABLE\" INTEGER," + // 40: dunzoEnable
                "\"DRIVE_ENABLE\" INTEGER," + // 41: driveEnable
                "\"GAANA_ENABLE\" INTEGER," + // 42: gaanaEnable
                "\"ZALO_ENABLE\" INTEGER," + // 43: zaloEnable
                "\"EMAIL_ENABLE\" INTEGER," + // 44: emailEnable
                "\"HOTSTAR_ENABLE\" INTEGER," + // 45: hotstarEnable
                "\"WYNK_ENABLE\" INTEGER," + // 46: wynkEnable
                "\"GOOGLE_DRIVE_ENABLE\" INTEGER," + // 47: googleDriveEnable
                "\"MISS_CALL_ENABLE\" INTEGER," + // 48: missCallEnable
                "\"WHATS_APP_BUSINESS_ENABLE\" INTEGER," + // 49: whatsAppBusinessEnable
                "\"DINGTALK_ENABLE\" INTEGER," + // 50: dingtalkEnable
                "\"TIKTOK_ENABLE\" INTEGER," + // 51: tiktokEnable
                "\"LYFT_ENABLE\" INTEGER," + // 52: lyftEnable
                "\"GOOGLE_MAPS_ENABLE\" INTEGER," + // 53: googleMapsEnable
                "\"SLACK_ENABLE\" INTEGER," + // 54: slackEnable
                "\"MICROSOFT_TEAMS_ENABLE\" INTEGER," + // 55: microsoftTeamsEnable
                "\"MORMAII_SMARTWATCHES_ENABLE\" INTEGER);"); // 56: mormaiiSmartwatchesEnable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table together with every stored flag. With ifExists false, it raises an SQL
        // error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_PUSH_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared statement by walking all 57 columns in ordinal order. Each
     * set Boolean becomes 1L or 0L through bindLong, and a null flag is skipped so its parameter
     * stays NULL. Example: phoneEnable false and messageEnable null bind parameter 2 to 0 and
     * leave parameter 3 NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessagePushEntity entity) {
        // The statement is reused across entities. Clearing first means a flag skipped because it
        // is null is NULL in this row, not the 1 or 0 bound for the previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so on insert SQLite chooses the row id that
        // updateKeyAfterInsert later copies back. A set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean phoneEnable = entity.getPhoneEnable();
        if (phoneEnable != null) {
            // The ternary unboxes the Boolean, which is why the null check above must stay.
            // Without it, an unset flag would throw NullPointerException here.
            stmt.bindLong(2, phoneEnable ? 1L : 0L);
        }

        Boolean messageEnable = entity.getMessageEnable();
        if (messageEnable != null) {
            // A null flag affects only its own parameter, here 3. The blocks before and after it
            // still bind their own values normally.
            stmt.bindLong(3, messageEnable ? 1L : 0L);
        }

        Boolean qqEnable = entity.getQqEnable();
        if (qqEnable != null) {
            stmt.bindLong(4, qqEnable ? 1L : 0L);
        }

        Boolean wechatEnable = entity.getWechatEnable();
        if (wechatEnable != null) {
            stmt.bindLong(5, wechatEnable ? 1L : 0L);
        }

        Boolean facebookeEnable = entity.getFacebookeEnable();
        if (facebookeEnable != null) {
            stmt.bindLong(6, facebookeEnable ? 1L : 0L);
        }

        Boolean messengerEnable = entity.getMessengerEnable();
        if (messengerEnable != null) {
            stmt.bindLong(7, messengerEnable ? 1L : 0L);
        }

        Boolean twitterEnable = entity.getTwitterEnable();
        if (twitterEnable != null) {
            stmt.bindLong(8, twitterEnable ? 1L : 0L);
        }

        Boolean kakaotalkEnable = entity.getKakaotalkEnable();
        if (kakaotalkEnable != null) {
            stmt.bindLong(9, kakaotalkEnable ? 1L : 0L);
        }

        Boolean lineEnable = entity.getLineEnable();
        if (lineEnable != null) {
            stmt.bindLong(10, lineEnable ? 1L : 0L);
        }

        Boolean whatsappEnable = entity.getWhatsappEnable();
        if (whatsappEnable != null) {
            stmt.bindLong(11, whatsappEnable ? 1L : 0L);
        }

        Boolean instagramEnable = entity.getInstagramEnable();
        if (instagramEnable != null) {
            stmt.bindLong(12, instagramEnable ? 1L : 0L);
        }

        Boolean skypeEnable = entity.getSkypeEnable();
        if (skypeEnable != null) {
            stmt.bindLong(13, skypeEnable ? 1L : 0L);
        }

        // Parameter 14 for ordinal 13. Every flag binds the same type, so a block moved out of
        // order would shift values into a neighbouring column without any error.
        Boolean othersEnable = entity.getOthersEnable();
        if (othersEnable != null) {
            stmt.bindLong(14, othersEnable ? 1L : 0L);
        }

        Boolean gmailEnable = entity.getGmailEnable();
        if (gmailEnable != null) {
            stmt.bindLong(15, gmailEnable ? 1L : 0L);
        }

        Boolean telegramEnable = entity.getTelegramEnable();
        if (telegramEnable != null) {
            stmt.bindLong(16, telegramEnable ? 1L : 0L);
        }

        Boolean viberEnable = entity.getViberEnable();
        if (viberEnable != null) {
            stmt.bindLong(17, viberEnable ? 1L : 0L);
        }

        Boolean nateOnEnable = entity.getNateOnEnable();
        if (nateOnEnable != null) {
            stmt.bindLong(18, nateOnEnable ? 1L : 0L);
        }

        Boolean flipkartEnable = entity.getFlipkartEnable();
        if (flipkartEnable != null) {
            stmt.bindLong(19, flipkartEnable ? 1L : 0L);
        }

        Boolean calendarEnable = entity.getCalendarEnable();
        if (calendarEnable != null) {
            // Ordinal 19 at parameter 20. The parameter number is always the Property ordinal plus
            // one, whatever the getter is called.
            stmt.bindLong(20, calendarEnable ? 1L : 0L);
        }

        Boolean outlookEnable = entity.getOutlookEnable();
        if (outlookEnable != null) {
            stmt.bindLong(21, outlookEnable ? 1L : 0L);
        }

        Boolean dailhuntEnable = entity.getDailhuntEnable();
        if (dailhuntEnable != null) {
            stmt.bindLong(22, dailhuntEnable ? 1L : 0L);
        }

        Boolean phonepeEnable = entity.getPhonepeEnable();
        if (phonepeEnable != null) {
            stmt.bindLong(23, phonepeEnable ? 1L : 0L);
        }

        Boolean inshortsEnable = entity.getInshortsEnable();
        if (inshortsEnable != null) {
            stmt.bindLong(24, inshortsEnable ? 1L : 0L);
        }

        Boolean swiggyEnable = entity.getSwiggyEnable();
        if (swiggyEnable != null) {
            stmt.bindLong(25, swiggyEnable ? 1L : 0L);
        }

        Boolean zomatoEnable = entity.getZomatoEnable();
        if (zomatoEnable != null) {
            stmt.bindLong(26, zomatoEnable ? 1L : 0L);
        }

        Boolean olaEnable = entity.getOlaEnable();
        if (olaEnable != null) {
            stmt.bindLong(27, olaEnable ? 1L : 0L);
        }

        Boolean reflexappEnable = entity.getReflexappEnable();
        if (reflexappEnable != null) {
            stmt.bindLong(28, reflexappEnable ? 1L : 0L);
        }

        Boolean snapchatEnable = entity.getSnapchatEnable();
        if (snapchatEnable != null) {
            // Halfway point: ordinal 28, parameter 29, and offset + 28 in both readers. Checking a
            // block against these three numbers is the quickest way to catch a misplaced flag.
            stmt.bindLong(29, snapchatEnable ? 1L : 0L);
        }

        Boolean uberEnable = entity.getUberEnable();
        if (uberEnable != null) {
            stmt.bindLong(30, uberEnable ? 1L : 0L);
        }

        Boolean youtubeEnable = entity.getYoutubeEnable();
        if (youtubeEnable != null) {
            stmt.bindLong(31, youtubeEnable ? 1L : 0L);
        }

        Boolean linkedinEnable = entity.getLinkedinEnable();
        if (linkedinEnable != null) {
            stmt.bindLong(32, linkedinEnable ? 1L : 0L);
        }

        Boolean paytmEnable = entity.getPaytmEnable();
        if (paytmEnable != null) {
            stmt.bindLong(33, paytmEnable ? 1L : 0L);
        }

        Boolean amazonEnable = entity.getAmazonEnable();
        if (amazonEnable != null) {
            stmt.bindLong(34, amazonEnable ? 1L : 0L);
        }

        Boolean netflixEnable = entity.getNetflixEnable();
        if (netflixEnable != null) {
            stmt.bindLong(35, netflixEnable ? 1L : 0L);
        }

        Boolean gpayEnable = entity.getGpayEnable();
        if (gpayEnable != null) {
            stmt.bindLong(36, gpayEnable ? 1L : 0L);
        }

        Boolean yahooEnable = entity.getYahooEnable();
        if (yahooEnable != null) {
            stmt.bindLong(37, yahooEnable ? 1L : 0L);
        }

        Boolean googleChatEnable = entity.getGoogleChatEnable();
        if (googleChatEnable != null) {
            stmt.bindLong(38, googleChatEnable ? 1L : 0L);
        }

        Boolean amazonPrimeEnable = entity.getAmazonPrimeEnable();
        if (amazonPrimeEnable != null) {
            stmt.bindLong(39, amazonPrimeEnable ? 1L : 0L);
        }

        Boolean ytmusicEnable = entity.getYtmusicEnable();
        if (ytmusicEnable != null) {
            stmt.bindLong(40, ytmusicEnable ? 1L : 0L);
        }

        Boolean dunzoEnable = entity.getDunzoEnable();
        if (dunzoEnable != null) {
            stmt.bindLong(41, dunzoEnable ? 1L : 0L);
        }

        Boolean driveEnable = entity.getDriveEnable();
        if (driveEnable != null) {
            stmt.bindLong(42, driveEnable ? 1L : 0L);
        }

        Boolean gaanaEnable = entity.getGaanaEnable();
        if (gaanaEnable != null) {
            stmt.bindLong(43, gaanaEnable ? 1L : 0L);
        }

        Boolean zaloEnable = entity.getZaloEnable();
        if (zaloEnable != null) {
            stmt.bindLong(44, zaloEnable ? 1L : 0L);
        }

        Boolean emailEnable = entity.getEmailEnable();
        if (emailEnable != null) {
            // Ordinal 44 at parameter 45, matching offset + 44 in the readers.
            stmt.bindLong(45, emailEnable ? 1L : 0L);
        }

        Boolean hotstarEnable = entity.getHotstarEnable();
        if (hotstarEnable != null) {
            stmt.bindLong(46, hotstarEnable ? 1L : 0L);
        }

        Boolean wynkEnable = entity.getWynkEnable();
        if (wynkEnable != null) {
            stmt.bindLong(47, wynkEnable ? 1L : 0L);
        }

        Boolean googleDriveEnable = entity.getGoogleDriveEnable();
        if (googleDriveEnable != null) {
            stmt.bindLong(48, googleDriveEnable ? 1L : 0L);
        }

        Boolean missCallEnable = entity.getMissCallEnable();
        if (missCallEnable != null) {
            // Ordinal 48 at parameter 49, the same pairing listed in Properties and createTable.
            stmt.bindLong(49, missCallEnable ? 1L : 0L);
        }

        Boolean whatsAppBusinessEnable = entity.getWhatsAppBusinessEnable();
        if (whatsAppBusinessEnable != null) {
            stmt.bindLong(50, whatsAppBusinessEnable ? 1L : 0L);
        }

        Boolean dingtalkEnable = entity.getDingtalkEnable();
        if (dingtalkEnable != null) {
            stmt.bindLong(51, dingtalkEnable ? 1L : 0L);
        }

        Boolean tiktokEnable = entity.getTiktokEnable();
        if (tiktokEnable != null) {
            stmt.bindLong(52, tiktokEnable ? 1L : 0L);
        }

        Boolean lyftEnable = entity.getLyftEnable();
        if (lyftEnable != null) {
            stmt.bindLong(53, lyftEnable ? 1L : 0L);
        }

        Boolean googleMapsEnable = entity.getGoogleMapsEnable();
        if (googleMapsEnable != null) {
            stmt.bindLong(54, googleMapsEnable ? 1L : 0L);
        }

        Boolean slackEnable = entity.getSlackEnable();
        if (slackEnable != null) {
            stmt.bindLong(55, slackEnable ? 1L : 0L);
        }

        Boolean microsoftTeamsEnable = entity.getMicrosoftTeamsEnable();
        if (microsoftTeamsEnable != null) {
            stmt.bindLong(56, microsoftTeamsEnable ? 1L : 0L);
        }

        Boolean mormaiiSmartwatchesEnable = entity.getMormaiiSmartwatchesEnable();
        if (mormaiiSmartwatchesEnable != null) {
            // Last binding, parameter 57, matching the 57 columns declared in Properties and
            // createTable. Nothing is bound beyond it.
            stmt.bindLong(57, mormaiiSmartwatchesEnable ? 1L : 0L);
        }
    }

    /**
     * Same sequence as the DatabaseStatement overload, but for Android's SQLiteStatement. Any
     * change to one overload has to be made to the other with identical indexes and null skipping,
     * or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessagePushEntity entity) {
        // Cleared for the same reason as in the other overload: for every null flag, a reused
        // statement would otherwise keep the previous entity's binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean phoneEnable = entity.getPhoneEnable();
        if (phoneEnable != null) {
            // Example: a true phoneEnable binds parameter 2 to 1. Reading that column back with
            // getShort(offset + 1) gives 1, which is non-zero, so the flag is true again.
            stmt.bindLong(2, phoneEnable ? 1L : 0L);
        }

        Boolean messageEnable = entity.getMessageEnable();
        if (messageEnable != null) {
            stmt.bindLong(3, messageEnable ? 1L : 0L);
        }

        Boolean qqEnable = entity.getQqEnable();
        if (qqEnable != null) {
            stmt.bindLong(4, qqEnable ? 1L : 0L);
        }

        Boolean wechatEnable = entity.getWechatEnable();
        if (wechatEnable != null) {
            stmt.bindLong(5, wechatEnable ? 1L : 0L);
        }

        Boolean facebookeEnable = entity.getFacebookeEnable();
        if (facebookeEnable != null) {
            stmt.bindLong(6, facebookeEnable ? 1L : 0L);
        }

        Boolean messengerEnable = entity.getMessengerEnable();
        if (messengerEnable != null) {
            stmt.bindLong(7, messengerEnable ? 1L : 0L);
        }

        Boolean twitterEnable = entity.getTwitterEnable();
        if (twitterEnable != null) {
            stmt.bindLong(8, twitterEnable ? 1L : 0L);
        }

        Boolean kakaotalkEnable = entity.getKakaotalkEnable();
        if (kakaotalkEnable != null) {
            stmt.bindLong(9, kakaotalkEnable ? 1L : 0L);
        }

        Boolean lineEnable = entity.getLineEnable();
        if (lineEnable != null) {
            stmt.bindLong(10, lineEnable ? 1L : 0L);
        }

        Boolean whatsappEnable = entity.getWhatsappEnable();
        if (whatsappEnable != null) {
            stmt.bindLong(11, whatsappEnable ? 1L : 0L);
        }

        Boolean instagramEnable = entity.getInstagramEnable();
        if (instagramEnable != null) {
            stmt.bindLong(12, instagramEnable ? 1L : 0L);
        }

        Boolean skypeEnable = entity.getSkypeEnable();
        if (skypeEnable != null) {
            stmt.bindLong(13, skypeEnable ? 1L : 0L);
        }

        Boolean othersEnable = entity.getOthersEnable();
        if (othersEnable != null) {
            // Ordinal 13 at parameter 14, matching the other overload line for line.
            stmt.bindLong(14, othersEnable ? 1L : 0L);
        }

        Boolean gmailEnable = entity.getGmailEnable();
        if (gmailEnable != null) {
            stmt.bindLong(15, gmailEnable ? 1L : 0L);
        }

        Boolean telegramEnable = entity.getTelegramEnable();
        if (telegramEnable != null) {
            stmt.bindLong(16, telegramEnable ? 1L : 0L);
        }

        Boolean viberEnable = entity.getViberEnable();
        if (viberEnable != null) {
            stmt.bindLong(17, viberEnable ? 1L : 0L);
        }

        Boolean nateOnEnable = entity.getNateOnEnable();
        if (nateOnEnable != null) {
            stmt.bindLong(18, nateOnEnable ? 1L : 0L);
        }

        Boolean flipkartEnable = entity.getFlipkartEnable();
        if (flipkartEnable != null) {
            stmt.bindLong(19, flipkartEnable ? 1L : 0L);
        }

        Boolean calendarEnable = entity.getCalendarEnable();
        if (calendarEnable != null) {
            stmt.bindLong(20, calendarEnable ? 1L : 0L);
        }

        Boolean outlookEnable = entity.getOutlookEnable();
        if (outlookEnable != null) {
            stmt.bindLong(21, outlookEnable ? 1L : 0L);
        }

        Boolean dailhuntEnable = entity.getDailhuntEnable();
        if (dailhuntEnable != null) {
            stmt.bindLong(22, dailhuntEnable ? 1L : 0L);
        }

        Boolean phonepeEnable = entity.getPhonepeEnable();
        if (phonepeEnable != null) {
            stmt.bindLong(23, phonepeEnable ? 1L : 0L);
        }

        Boolean inshortsEnable = entity.getInshortsEnable();
        if (inshortsEnable != null) {
            stmt.bindLong(24, inshortsEnable ? 1L : 0L);
        }

        Boolean swiggyEnable = entity.getSwiggyEnable();
        if (swiggyEnable != null) {
            stmt.bindLong(25, swiggyEnable ? 1L : 0L);
        }

        Boolean zomatoEnable = entity.getZomatoEnable();
        if (zomatoEnable != null) {
            stmt.bindLong(26, zomatoEnable ? 1L : 0L);
        }

        Boolean olaEnable = entity.getOlaEnable();
        if (olaEnable != null) {
            stmt.bindLong(27, olaEnable ? 1L : 0L);
        }

        Boolean reflexappEnable = entity.getReflexappEnable();
        if (reflexappEnable != null) {
            stmt.bindLong(28, reflexappEnable ? 1L : 0L);
        }

        Boolean snapchatEnable = entity.getSnapchatEnable();
        if (snapchatEnable != null) {
            stmt.bindLong(29, snapchatEnable ? 1L : 0L);
        }

        Boolean uberEnable = entity.getUberEnable();
        if (uberEnable != null) {
            stmt.bindLong(30, uberEnable ? 1L : 0L);
        }

        Boolean youtubeEnable = entity.getYoutubeEnable();
        if (youtubeEnable != null) {
            // Ordinal 30 at parameter 31, the same as the DatabaseStatement overload.
            stmt.bindLong(31, youtubeEnable ? 1L : 0L);
        }

        Boolean linkedinEnable = entity.getLinkedinEnable();
        if (linkedinEnable != null) {
            stmt.bindLong(32, linkedinEnable ? 1L : 0L);
        }

        Boolean paytmEnable = entity.getPaytmEnable();
        if (paytmEnable != null) {
            stmt.bindLong(33, paytmEnable ? 1L : 0L);
        }

        Boolean amazonEnable = entity.getAmazonEnable();
        if (amazonEnable != null) {
            stmt.bindLong(34, amazonEnable ? 1L : 0L);
        }

        Boolean netflixEnable = entity.getNetflixEnable();
        if (netflixEnable != null) {
            stmt.bindLong(35, netflixEnable ? 1L : 0L);
        }

        Boolean gpayEnable = entity.getGpayEnable();
        if (gpayEnable != null) {
            stmt.bindLong(36, gpayEnable ? 1L : 0L);
        }

        Boolean yahooEnable = entity.getYahooEnable();
        if (yahooEnable != null) {
            stmt.bindLong(37, yahooEnable ? 1L : 0L);
        }

        Boolean googleChatEnable = entity.getGoogleChatEnable();
        if (googleChatEnable != null) {
            stmt.bindLong(38, googleChatEnable ? 1L : 0L);
        }

        Boolean amazonPrimeEnable = entity.getAmazonPrimeEnable();
        if (amazonPrimeEnable != null) {
            stmt.bindLong(39, amazonPrimeEnable ? 1L : 0L);
        }

        Boolean ytmusicEnable = entity.getYtmusicEnable();
        if (ytmusicEnable != null) {
            stmt.bindLong(40, ytmusicEnable ? 1L : 0L);
        }

        Boolean dunzoEnable = entity.getDunzoEnable();
        if (dunzoEnable != null) {
            stmt.bindLong(41, dunzoEnable ? 1L : 0L);
        }

        Boolean driveEnable = entity.getDriveEnable();
        if (driveEnable != null) {
            stmt.bindLong(42, driveEnable ? 1L : 0L);
        }

        Boolean gaanaEnable = entity.getGaanaEnable();
        if (gaanaEnable != null) {
            stmt.bindLong(43, gaanaEnable ? 1L : 0L);
        }

        Boolean zaloEnable = entity.getZaloEnable();
        if (zaloEnable != null) {
            stmt.bindLong(44, zaloEnable ? 1L : 0L);
        }

        Boolean emailEnable = entity.getEmailEnable();
        if (emailEnable != null) {
            stmt.bindLong(45, emailEnable ? 1L : 0L);
        }

        Boolean hotstarEnable = entity.getHotstarEnable();
        if (hotstarEnable != null) {
            stmt.bindLong(46, hotstarEnable ? 1L : 0L);
        }

        Boolean wynkEnable = entity.getWynkEnable();
        if (wynkEnable != null) {
            stmt.bindLong(47, wynkEnable ? 1L : 0L);
        }

        Boolean googleDriveEnable = entity.getGoogleDriveEnable();
        if (googleDriveEnable != null) {
            stmt.bindLong(48, googleDriveEnable ? 1L : 0L);
        }

        Boolean missCallEnable = entity.getMissCallEnable();
        if (missCallEnable != null) {
            stmt.bindLong(49, missCallEnable ? 1L : 0L);
        }

        Boolean whatsAppBusinessEnable = entity.getWhatsAppBusinessEnable();
        if (whatsAppBusinessEnable != null) {
            stmt.bindLong(50, whatsAppBusinessEnable ? 1L : 0L);
        }

        Boolean dingtalkEnable = entity.getDingtalkEnable();
        if (dingtalkEnable != null) {
            stmt.bindLong(51, dingtalkEnable ? 1L : 0L);
        }

        Boolean tiktokEnable = entity.getTiktokEnable();
        if (tiktokEnable != null) {
            stmt.bindLong(52, tiktokEnable ? 1L : 0L);
        }

        Boolean lyftEnable = entity.getLyftEnable();
        if (lyftEnable != null) {
            stmt.bindLong(53, lyftEnable ? 1L : 0L);
        }

        Boolean googleMapsEnable = entity.getGoogleMapsEnable();
        if (googleMapsEnable != null) {
            stmt.bindLong(54, googleMapsEnable ? 1L : 0L);
        }

        Boolean slackEnable = entity.getSlackEnable();
        if (slackEnable != null) {
            stmt.bindLong(55, slackEnable ? 1L : 0L);
        }

        Boolean microsoftTeamsEnable = entity.getMicrosoftTeamsEnable();
        if (microsoftTeamsEnable != null) {
            stmt.bindLong(56, microsoftTeamsEnable ? 1L : 0L);
        }

        Boolean mormaiiSmartwatchesEnable = entity.getMormaiiSmartwatchesEnable();
        if (mormaiiSmartwatchesEnable != null) {
            // Parameter 57 closes the row, the same as the last binding in the DatabaseStatement
            // overload.
            stmt.bindLong(57, mormaiiSmartwatchesEnable ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at position offset. A row whose id is NULL yields a null key,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from one cursor row, starting at column offset. offset is non-zero when
     * the row has other columns before this entity's 57.
     */
    @Override
    public MessagePushEntity readEntity(Cursor cursor, int offset) {
        // The 57 values are passed positionally, so their order must match the MessagePushEntity
        // constructor's parameter order. Since all but the first are Boolean, a swap compiles and
        // silently mixes up flags. Each flag maps NULL to null and otherwise reads true for any
        // non-zero value: a stored 1 or 2 gives true, and 0 gives false.
        MessagePushEntity entity = new MessagePushEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // phoneEnable
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // messageEnable
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // qqEnable
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // wechatEnable
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // facebookeEnable
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // messengerEnable
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // twitterEnable
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // kakaotalkEnable
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // lineEnable
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // whatsappEnable
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // instagramEnable
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // skypeEnable
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // othersEnable
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // gmailEnable
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // telegramEnable
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // viberEnable
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // nateOnEnable
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // flipkartEnable
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // calendarEnable
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // outlookEnable
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // dailhuntEnable
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // phonepeEnable
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // inshortsEnable
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // swiggyEnable
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // zomatoEnable
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // olaEnable
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // reflexappEnable
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // snapchatEnable
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // uberEnable
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // youtubeEnable
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // linkedinEnable
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0, // paytmEnable
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // amazonEnable
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // netflixEnable
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0, // gpayEnable
            cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0, // yahooEnable
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // googleChatEnable
            cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0, // amazonPrimeEnable
            cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0, // ytmusicEnable
            cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0, // dunzoEnable
            cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0, // driveEnable
            cursor.isNull(offset + 42) ? null : cursor.getShort(offset + 42) != 0, // gaanaEnable
            cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0, // zaloEnable
            cursor.isNull(offset + 44) ? null : cursor.getShort(offset + 44) != 0, // emailEnable
            cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0, // hotstarEnable
            cursor.isNull(offset + 46) ? null : cursor.getShort(offset + 46) != 0, // wynkEnable
            cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0, // googleDriveEnable
            cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0, // missCallEnable
            cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0, // whatsAppBusinessEnable
            cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0, // dingtalkEnable
            cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0, // tiktokEnable
            cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0, // lyftEnable
            cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0, // googleMapsEnable
            cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0, // slackEnable
            cursor.isNull(offset + 55) ? null : cursor.getShort(offset + 55) != 0, // microsoftTeamsEnable
            cursor.isNull(offset + 56) ? null : cursor.getShort(offset + 56) != 0 // mormaiiSmartwatchesEnable
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the row instead of creating a new one.
     * Fields whose column is NULL are set to null, so no earlier value survives the refresh.
     */
    @Override
    public void readEntity(Cursor cursor, MessagePushEntity entity, int offset) {
        // Uses the same column positions as the constructor-based reader: id at offset + 0 and the
        // flags at offset + 1 through offset + 56.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhoneEnable(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setMessageEnable(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setQqEnable(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setWechatEnable(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setFacebookeEnable(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setMessengerEnable(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setTwitterEnable(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setKakaotalkEnable(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setLineEnable(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setWhatsappEnable(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setInstagramEnable(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setSkypeEnable(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        // offset + 13 here and parameter 14 when writing refer to the same column, seen through
        // 0-based cursor positions and 1-based bind parameters.
        entity.setOthersEnable(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setGmailEnable(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setTelegramEnable(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setViberEnable(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setNateOnEnable(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setFlipkartEnable(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setCalendarEnable(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setOutlookEnable(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setDailhuntEnable(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setPhonepeEnable(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setInshortsEnable(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setSwiggyEnable(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setZomatoEnable(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setOlaEnable(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setReflexappEnable(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setSnapchatEnable(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setUberEnable(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        // offset + 30 here pairs with parameter 31 in both bindValues overloads.
        entity.setYoutubeEnable(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setLinkedinEnable(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setPaytmEnable(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        entity.setAmazonEnable(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setNetflixEnable(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setGpayEnable(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
        entity.setYahooEnable(cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0);
        entity.setGoogleChatEnable(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setAmazonPrimeEnable(cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0);
        entity.setYtmusicEnable(cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0);
        entity.setDunzoEnable(cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0);
        entity.setDriveEnable(cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0);
        entity.setGaanaEnable(cursor.isNull(offset + 42) ? null : cursor.getShort(offset + 42) != 0);
        entity.setZaloEnable(cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0);
        entity.setEmailEnable(cursor.isNull(offset + 44) ? null : cursor.getShort(offset + 44) != 0);
        entity.setHotstarEnable(cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0);
        entity.setWynkEnable(cursor.isNull(offset + 46) ? null : cursor.getShort(offset + 46) != 0);
        entity.setGoogleDriveEnable(cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0);
        entity.setMissCallEnable(cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0);
        entity.setWhatsAppBusinessEnable(cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0);
        entity.setDingtalkEnable(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        entity.setTiktokEnable(cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0);
        entity.setLyftEnable(cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0);
        entity.setGoogleMapsEnable(cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0);
        entity.setSlackEnable(cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0);
        entity.setMicrosoftTeamsEnable(cursor.isNull(offset + 55) ? null : cursor.getShort(offset + 55) != 0);
        // Last column, offset + 56. A new flag would need its own line after this one reading
        // offset + 57.
        entity.setMormaiiSmartwatchesEnable(cursor.isNull(offset + 56) ? null : cursor.getShort(offset + 56) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MessagePushEntity entity, long rowId) {
        // Copies the row id that SQLite assigned on insert into the entity, so a later update or
        // delete through this DAO finds the row by this key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessagePushEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessagePushEntity entity) {
        // True when an id is present, whether the caller set it or updateKeyAfterInsert wrote it
        // back after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update existing rows of this table, not only
        // insert new ones.
        return true;
    }

}
