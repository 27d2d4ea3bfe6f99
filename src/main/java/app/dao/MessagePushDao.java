/*
 * Keeps a single message push row pinned to primary key 0, so save always overwrites it and
 * getMessage reads it back, returning null until the first save.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.MessagePushEntity;
import com.dravelio.ring.common.db.gen.MessagePushEntityDao;
import app.db.DaoSessionHolder;

public class MessagePushDao {

    private MessagePushEntityDao dao;

    public MessagePushDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getMessagePushEntityDao();
    }

    public MessagePushEntity getMessage() {
        return dao.load(0L);
    }

    public void save(MessagePushEntity messagePushEntity) {
        // Forcing id 0 before insert-or-replace keeps the table at one row at most.
        messagePushEntity.setId(0L);
        dao.insertOrReplace(messagePushEntity);
    }
}
