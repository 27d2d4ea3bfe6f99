/*
 * Holds user rows; getUser returns the one with the lowest id, and update writes through the DAO's
 * save call.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.gen.UserEntityDao;
import app.db.DaoSessionHolder;

import java.util.List;

public class UserDao {
    private final UserEntityDao dao;

    public UserDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getUserEntityDao();
    }

    public void update(UserEntity userEntity) {
        // save updates when the entity has a primary key and inserts otherwise, so this also
        // creates the first user.
        dao.save(userEntity);
    }

    public UserEntity getUser() {
        // Ordering by id makes the lowest-id user the result when several rows exist.
        List<UserEntity> list = dao.queryBuilder()
                .orderAsc(UserEntityDao.Properties.Id)
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
