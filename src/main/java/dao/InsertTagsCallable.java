/*
 * Pairs the DAO's tagUpserter with the list and leaves the whole write to InsertListCallable.
 */
package dao;

import java.util.ArrayList;

/** insertTags: upserts the list into its table through the DAO's tagUpserter. */
final class InsertTagsCallable extends InsertListCallable {
    InsertTagsCallable(CommonDaoImpl dao, ArrayList list) {
        super(dao, dao.tagUpserter, list);
    }
}
