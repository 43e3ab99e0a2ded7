/*
 * Passes InsertListCallable the DAO together with its pageUpserter, so the superclass performs the
 * write of the list.
 */
package dao;

import java.util.ArrayList;

/** insertPages: upserts the list into its table through the DAO's pageUpserter. */
final class InsertPagesCallable extends InsertListCallable {
    InsertPagesCallable(CommonDaoImpl dao, ArrayList list) {
        super(dao, dao.pageUpserter, list);
    }
}
