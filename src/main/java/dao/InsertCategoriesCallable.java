/*
 * Binds InsertListCallable to the DAO's categoryUpserter, so a category list is upserted in one
 * traced transaction.
 */
package dao;

import java.util.ArrayList;

/** insertCategories: upserts the list into its table through the DAO's categoryUpserter. */
final class InsertCategoriesCallable extends InsertListCallable {
    InsertCategoriesCallable(CommonDaoImpl dao, ArrayList list) {
        super(dao, dao.categoryUpserter, list);
    }
}
