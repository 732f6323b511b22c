/*
 * Checks the trips list on the main screen that MainScreenTestBase opens as main. Both tests take
 * the OrderListAdapter from the refresh view's RecyclerView and wait until the server's orders
 * have loaded into it. The first checks the count, the first row and the hidden empty view. The
 * second binds a row by hand to check that rebinding with a null status clears what the last bind
 * left.
 */
package anda.travel.driver.module.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.module.vo.OrderSummaryVO;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The trips page of the main screen lists the driver's orders from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderListTest extends MainScreenTestBase {

    @Test
    public void listsDriversOrders() throws Exception {
        ExRefreshView refresh = main.findViewById(R.id.refresh);
        OrderListAdapter adapter = (OrderListAdapter) refresh.getRecyclerView().getAdapter();
        // The load is asynchronous; reading before the adapter fills would see an empty list.
        waitFor(() -> !adapter.getAll().isEmpty());
        // the server's data gives this driver five orders (1003 to 1007)
        assertEquals(5, adapter.getAll().size());
        OrderSummaryVO first = adapter.getAll().get(0);
        assertEquals("1003", first.uuid);
        assertEquals("人民广场", first.getOriginAddress());
        assertEquals(View.GONE, main.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aReusedRowShowsNoOldStatus() throws Exception {
        ExRefreshView refresh = main.findViewById(R.id.refresh);
        OrderListAdapter adapter = (OrderListAdapter) refresh.getRecyclerView().getAdapter();
        waitFor(() -> !adapter.getAll().isEmpty());
        // A holder made and bound directly, outside layout, so the same holder can be bound twice
        // as a recycled row would be.
        SuperViewHolder row = adapter.onCreateViewHolder(refresh.getRecyclerView(), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        TextView status = row.getView(R.id.tv_status);
        // 1003 has not started yet
        assertEquals("未开始", status.getText().toString());

        // the same row, reused for an order without a status
        adapter.getAll().get(0).mainStatus = null;
        // Binding the same holder again after clearing mainStatus shows whether the bind resets
        // what the earlier order set.
        adapter.onBindViewHolder(row, 0);
        assertEquals("", status.getText().toString());
        // The selected state must be off too, not only the text empty.
        assertFalse(status.isSelected());
    }
}
