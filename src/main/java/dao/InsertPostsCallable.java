/*
 * Passes InsertListCallable the DAO with its postUpserter; the superclass does the write, and this
 * class only chooses the upserter.
 */
package dao;

import java.util.ArrayList;

/** insertPosts: upserts the list into its table through the DAO's postUpserter. */
final class InsertPostsCallable extends InsertListCallable {
    InsertPostsCallable(CommonDaoImpl dao, ArrayList list) {
        super(dao, dao.postUpserter, list);
    }
}
