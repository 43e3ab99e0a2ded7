/*
 * Runs one list upsert as a Callable. It opens a Sentry child span under the current span, if
 * there is one, and upserts the whole list in one transaction. It then marks the span OK or
 * INTERNAL_ERROR, and it always ends the transaction and finishes the span.
 */
package dao;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.EntityUpsertionAdapter;

/** Upserts a list through one upserter of the DAO in one transaction, traced like insertAttributes. */
abstract class InsertListCallable implements Callable<Unit> {
    private final CommonDaoImpl dao;
    private final EntityUpsertionAdapter upserter;
    private final List<?> list;

    InsertListCallable(CommonDaoImpl dao, EntityUpsertionAdapter upserter, List<?> list) {
        this.dao = dao;
        this.upserter = upserter;
        this.list = list;
    }

    @Override
    public final Unit call() throws Exception {
        // With no active span, tracing is skipped but the upsert still runs.
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao") : null;
        dao.db.beginTransaction();
        try {
            upserter.upsert(list);
            // Only this mark lets endTransaction commit; after an exception the whole list is
            // rolled back and none of it is stored.
            dao.db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            // Rethrown after being recorded on the span, so the caller still sees the failure.
            throw e;
        } finally {
            // The transaction ends before the span finishes, so the span's duration includes the
            // commit or rollback.
            dao.db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
