/*
 * Shows a dialog whose body is a ComposeView composing sixteen labelled text fields and nine
 * buttons. The constructor installs a composable lambda that calls DialogContent, which runs the
 * four static part methods in a fixed order. Each part opens its own restart group, reads four of
 * the dialog's text states, and hands DialogField the current value with a change-handler object.
 * It also hands DialogButton click-handler objects built on the dialog. Because each part reads
 * only its own four states, editing one field invalidates only the group that read it. The states
 * belong to the dialog, so typed text lasts as long as the dialog object.
 */
package app.dialog;

import android.content.Context;
import androidx.activity.ComponentDialog;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A dialog of sixteen text fields and nine buttons; its four content parts are composed over the Composer API. */
public class DialogHost extends ComponentDialog {
    public interface Callbacks {
        void onConfirm();

        void onDismiss();
    }

    /**
     * Null until the dialog's owner assigns it.
     */
    public Callbacks callbacks;
    /**
     * Each state starts as the empty string. DialogField displays its value and receives, as
     * onValueChange, a setter object built on that same state, so an edit is written back here and
     * read on the next recomposition.
     */
    public final MutableState<String> address = text(), body = text(), city = text(), code = text();
    public final MutableState<String> country = text(), email = text(), hint = text(), label = text();
    public final MutableState<String> name = text(), note = text(), phone = text(), query = text();
    public final MutableState<String> subject = text(), title = text(), token = text(), zip = text();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DialogHost(Context context) {
        super(context);
        ComposeView view = new ComposeView(getContext());
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            DialogWidgetsKt.DialogContent(this, composer, 0);
            return Unit.INSTANCE;
        };
        // Wraps the lambda as a tracked composable lambda under a fixed key. The raw Function2
        // cast only fits it to setContent's parameter type. The view composes it once it is
        // attached to a window.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(0x44696c67, true, content));
        setContentView(view);
    }

    /**
     * structuralEqualityPolicy compares with equals, so writing a string equal to the current one
     * does not mark readers for recomposition.
     */
    private static MutableState<String> text() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void RebindContent(DialogHost dialog, Composer composer, int changed) {
        // Each part uses its own group key, so the runtime keeps the four groups apart. Start and
        // end must pair on every path, which holds because there is no early return between them.
        composer = composer.startRestartGroup(0x52656269);
        // A changed mask of 0 tells the callee nothing about its arguments, so it compares them
        // itself before deciding to skip.
        DialogWidgetsKt.DialogField("Address", dialog.address.getValue(), new AddressStateSetter(dialog.address), composer, 0);
        DialogWidgetsKt.DialogField("Body", dialog.body.getValue(), new BodyStateSetter(dialog.body), composer, 0);
        DialogWidgetsKt.DialogField("City", dialog.city.getValue(), new CityStateSetter(dialog.city), composer, 0);
        DialogWidgetsKt.DialogField("Code", dialog.code.getValue(), new CodeStateSetter(dialog.code), composer, 0);
        DialogWidgetsKt.DialogButton("Confirm", new ConfirmCallbackInvoker(dialog), composer, 0);
        DialogWidgetsKt.DialogButton("Apply", new ConfirmOnlyInvoker(dialog), composer, 0);
        // endRestartGroup returns null when the group read nothing that can invalidate it.
        // Otherwise the object passed to updateScope is what the runtime calls, with this dialog
        // and mask, to recompose this group after a state it read changes.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateScope(new ContentRebinder(dialog, changed));
    }

    public static void RecomposeContent(DialogHost dialog, Composer composer, int changed) {
        // Same pattern as RebindContent over country, email, hint and label, under its own group
        // key.
        composer = composer.startRestartGroup(0x52656373);
        DialogWidgetsKt.DialogField("Country", dialog.country.getValue(), new CountryStateSetter(dialog.country), composer, 0);
        DialogWidgetsKt.DialogField("Email", dialog.email.getValue(), new EmailStateSetter(dialog.email), composer, 0);
        DialogWidgetsKt.DialogField("Hint", dialog.hint.getValue(), new HintStateSetter(dialog.hint), composer, 0);
        DialogWidgetsKt.DialogField("Label", dialog.label.getValue(), new LabelStateSetter(dialog.label), composer, 0);
        DialogWidgetsKt.DialogButton("Accept", new DismissAndAcceptAction(dialog), composer, 0);
        DialogWidgetsKt.DialogButton("Cancel", new DismissAndCancelAction(dialog), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateScope(new ContentRecomposer(dialog, changed));
    }

    public static void ReconcileContent(DialogHost dialog, Composer composer, int changed) {
        // Same pattern over name, note, phone and query.
        composer = composer.startRestartGroup(0x52656363);
        DialogWidgetsKt.DialogField("Name", dialog.name.getValue(), new NameStateSetter(dialog.name), composer, 0);
        DialogWidgetsKt.DialogField("Note", dialog.note.getValue(), new NoteStateSetter(dialog.note), composer, 0);
        DialogWidgetsKt.DialogField("Phone", dialog.phone.getValue(), new PhoneStateSetter(dialog.phone), composer, 0);
        DialogWidgetsKt.DialogField("Query", dialog.query.getValue(), new QueryStateSetter(dialog.query), composer, 0);
        DialogWidgetsKt.DialogButton("Close", new DismissAndCloseAction(dialog), composer, 0);
        DialogWidgetsKt.DialogButton("OK", new DismissAndConfirmAction(dialog), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateScope(new ContentReconciler(dialog, changed));
    }

    public static void RefreshContent(DialogHost dialog, Composer composer, int changed) {
        // The only part with three buttons, which brings the total to nine across the four parts.
        composer = composer.startRestartGroup(0x52656672);
        DialogWidgetsKt.DialogField("Subject", dialog.subject.getValue(), new SubjectStateSetter(dialog.subject), composer, 0);
        DialogWidgetsKt.DialogField("Title", dialog.title.getValue(), new TitleStateSetter(dialog.title), composer, 0);
        DialogWidgetsKt.DialogField("Token", dialog.token.getValue(), new TokenStateSetter(dialog.token), composer, 0);
        DialogWidgetsKt.DialogField("Zip", dialog.zip.getValue(), new ZipStateSetter(dialog.zip), composer, 0);
        DialogWidgetsKt.DialogButton("Decline", new DismissAndDeclineAction(dialog), composer, 0);
        DialogWidgetsKt.DialogButton("Finish", new DismissAndFinishAction(dialog), composer, 0);
        DialogWidgetsKt.DialogButton("Dismiss", new DismissIfShownAction(dialog), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateScope(new ContentRefresher(dialog, changed));
    }
}
