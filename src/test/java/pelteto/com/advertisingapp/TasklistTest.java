/*
 * Drives the task-list screen under Robolectric against the stub server: each test signs a member
 * in, opens the list from the Dashboard and checks rows, totals, toasts and dialogs. openTasklist
 * must run first, since it sets the list field that text and colour read. It returns only once a
 * toast shows the server's reply was handled. Member ESI10001 has tasks and ESI10002 has none. For
 * the error paths, serverAnswering(500) is started before the request and stopped afterwards.
 */
package pelteto.com.advertisingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelteto.com.advertisingapp.adapter.TaskListAdapter;
import pelteto.com.advertisingapp.model.tasklist.TaskListItems;
import pelteto.com.advertisingapp.rest.UtilsApiAll;
import pelteto.com.advertisingapp.utility.SharedPref;
import stubserver.ApiServer;

public class TasklistTest extends AppTest {

    private RecyclerView list;

    /** From Splash, signed in as member, through Dashboard's Task list button, until the server has answered. */
    private Activity openTasklist(String member) throws InterruptedException {
        saveLogin();
        // The member id stored here decides whose tasks come back, as the ESI10002 test shows by
        // getting none.
        SharedPref.setUserName(member, RuntimeEnvironment.getApplication());
        Activity dashboard = startApp();
        click(dashboard, R.id.idTaskList);
        Activity tasklist = next(dashboard);
        // Every outcome checked below shows a toast, either the server's status or the error
        // string, so its appearance marks the reply as handled.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        list = tasklist.findViewById(R.id.idRecyclerView);
        // Lays the list out at a fixed 1080 by 4000 pixels so its rows exist as child views; that
        // is tall enough for all four rows of ESI10001, which lets getChildAt(3) work.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return tasklist;
    }

    private String text(int row, int id) {
        TextView view = list.getChildAt(row).findViewById(id);
        // Null stands for a hidden view, so the nulls in the expected rows below assert that the
        // amount or the delete button is not shown.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private int colour(int row) {
        // Assumes the row's colour strip has a plain ColorDrawable background; any other drawable
        // makes the cast throw.
        return ((ColorDrawable) list.getChildAt(row).findViewById(R.id.idViewColor).getBackground()).getColor();
    }

    @Test
    public void tasksShowTheTotalAndEachStatus() throws Exception {
        Activity tasklist = openTasklist("ESI10001");
        // The text is the status string exactly as the stub server sends it for a member with
        // tasks.
        assertEquals("Succses", ShadowToast.getTextOfLatestToast());
        // The total line is the total_rupee string, two spaces, then the server's total, which
        // sums only Approved amounts: here the one Approved row's 150.
        assertEquals(tasklist.getString(R.string.total_rupee) + "  150", ((TextView) tasklist.findViewById(R.id.idTotal)).getText().toString());
        // Four rows exist; the loop below checks only the first three.
        assertEquals(4, list.getChildCount());
        String[][] rows = {
                {"Asha Verma", "9800000001", "2019-08-01 10:15:00", "Approved", "150 ₹", null},
                {"Asha Verma", "9800000001", "2019-08-03 16:40:00", "Rejected", null, null},
                {"Asha Verma", "9800000001", "2019-08-05 09:05:00", "Pending", null, "Delete"}};
        // One opaque ARGB colour per expected row, in the same order; both the colour strip and
        // the status text must use it.
        int[] colours = {0xff04ac00, 0xffff0000, 0xffeac600};
        for (int row = 0; row < 3; row++) {
            assertEquals(rows[row][0], text(row, R.id.idName));
            assertEquals(rows[row][1], text(row, R.id.idMobile));
            assertEquals(rows[row][2], text(row, R.id.idTaskDate));
            assertEquals(rows[row][3], text(row, R.id.idStatus));
            assertEquals(rows[row][4], text(row, R.id.idAmount));
            assertEquals(rows[row][5], text(row, R.id.idDeleteTask));
            assertEquals(colours[row], colour(row));
            assertEquals(colours[row], ((TextView) list.getChildAt(row).findViewById(R.id.idStatus)).getCurrentTextColor());
        }
        // Pressing the toolbar's navigation button must finish the activity.
        DashboardTest.clickNavigation(tasklist.findViewById(R.id.toolbar));
        assertTrue(tasklist.isFinishing());
    }

    @Test
    public void deletingPendingTasksRemovesThemHereAndOnTheServer() throws Exception {
        Activity tasklist = openTasklist("ESI10001");
        // Kept as a View because deleting row 2 shifts the children, so index 3 would no longer
        // name this row.
        View lastRow = list.getChildAt(3);
        list.getChildAt(2).findViewById(R.id.idDeleteTask).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // After a delete the total field shows the number of remaining rows, not a rupee amount: 4
        // rows minus 1 gives 3.
        assertEquals("3", ((TextView) tasklist.findViewById(R.id.idTotal)).getText().toString());
        lastRow.findViewById(R.id.idDeleteTask).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) tasklist.findViewById(R.id.idTotal)).getText().toString());
        // Asks the server itself, synchronously, so the count proves both deletes reached it and
        // not just the adapter.
        assertEquals(2, UtilsApiAll.getAPIService(tasklist).getTaskListData("ESI10001").execute().body().getTastListResponse().size());
        SigninTest.assertLinkOpens(tasklist);
    }

    @Test
    public void aDeleteSentBeforeTheLastReplyRemovesItsOwnRow() throws Exception {
        Activity tasklist = openTasklist("ESI10001");
        list.getChildAt(2).findViewById(R.id.idDeleteTask).performClick();
        // Polls every 10 ms, at most 1000 times (10 s), until the first delete's reply is queued
        // on the main looper but not yet run, so the second click lands while index 3 still names
        // the original last row.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        list.getChildAt(3).findViewById(R.id.idDeleteTask).performClick();
        // Both replies are handled once the total reads 2: four rows minus two deletes.
        waitFor(() -> "2".equals(((TextView) tasklist.findViewById(R.id.idTotal)).getText().toString()));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedDeleteTakesTheOverlayAwayAndSaysSo() throws Exception {
        Activity tasklist = openTasklist("ESI10001");
        View row = list.getChildAt(2);
        // Started after the list has loaded, so only the delete requests meet it; it is stopped
        // once the first attempt's overlay is gone.
        ApiServer failing = serverAnswering(500);
        row.findViewById(R.id.idDeleteTask).performClick();
        // The row's progress overlay going away again marks the end of the request.
        waitFor(() -> row.findViewById(R.id.itemProgress).getVisibility() == View.GONE);
        failing.stop();
        // Clears the first attempt's toast so the check below sees only what the second attempt
        // showed; all four rows must survive both attempts.
        ShadowToast.reset();
        row.findViewById(R.id.idDeleteTask).performClick();
        waitFor(() -> row.findViewById(R.id.itemProgress).getVisibility() == View.GONE);
        assertEquals(tasklist.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aHolderReusedAfterItsDeleteShowsOnlyTheNewRow() throws Exception {
        openTasklist("ESI10001");
        // This holder showed the row being deleted; rebinding it to another item checks that
        // nothing from that delete is left on it.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(2));
        holder.itemView.findViewById(R.id.idDeleteTask).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Only name and status are set; the item has no image, so no image click handler is
        // expected.
        TaskListItems noImage = new TaskListItems();
        noImage.setName("Ravi Kumar");
        noImage.setStatus("Rejected");
        ((TaskListAdapter) list.getAdapter()).addData(noImage);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, 3);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.itemProgress).getVisibility());
        assertEquals("Ravi Kumar", ((TextView) holder.itemView.findViewById(R.id.idName)).getText().toString());
        assertEquals("Rejected", ((TextView) holder.itemView.findViewById(R.id.idStatus)).getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.idDeleteTask).getVisibility());
        assertFalse(holder.itemView.findViewById(R.id.idPImage).hasOnClickListeners());
    }

    @Test
    public void tappingAnImageOpensItInADialog() throws Exception {
        openTasklist("ESI10001");
        list.getChildAt(0).findViewById(R.id.idPImage).performClick();
        // Runs work the click queued on the main looper, so the dialog exists before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.idImageClick);
        // The image loads asynchronously, so the test waits for the drawable rather than checking
        // it at once.
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void aMemberWithNoTasksSeesTheServersStatusAndNoList() throws Exception {
        // ESI10002 has no tasks, so the toast carries the server's own status text and the list is
        // hidden.
        Activity tasklist = openTasklist("ESI10002");
        assertEquals("No task found for this member", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tasklist.findViewById(R.id.idRecyclerView).getVisibility());
    }

    @Test
    public void anErrorStatusClosesTheDialogAndSaysSo() throws Exception {
        // Started before the screen opens, so the first task-list request gets the 500;
        // openTasklist still returns once the error toast appears.
        ApiServer failing = serverAnswering(500);
        Activity tasklist = openTasklist("ESI10001");
        failing.stop();
        assertEquals(tasklist.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // The latest dialog must not be left showing after the error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
