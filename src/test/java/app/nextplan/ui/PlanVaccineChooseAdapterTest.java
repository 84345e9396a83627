/*
 * Checks that PlanVaccineChooseAdapter gives consecutive vaccines with the same preventDisease one
 * header id. It also checks that SpaceItemDecoration reserves header space only above the first
 * item of each group. Three vaccines are loaded, two of them sharing a disease. A real
 * RecyclerView is measured and laid out at 720x2000, so the decoration's insets can be read from
 * the layout manager.
 */
package app.nextplan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.stickyheader.SpaceItemDecoration;

/** J32 adding a plan: the vaccines to choose from are grouped by disease under a header each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlanVaccineChooseAdapterTest {

    /**
     * Builds a vaccine whose name is its code; only preventDisease affects the grouping here.
     */
    private static PlanVaccine vaccine(String code, String disease) {
        PlanVaccine v = new PlanVaccine();
        v.code = code;
        v.name = code;
        v.preventDisease = disease;
        return v;
    }

    @Test
    public void eachDiseaseGroupStartsUnderItsHeader() {
        Application app = RuntimeEnvironment.getApplication();
        // The AppCompat theme lets views inflated from this context resolve AppCompat theme
        // attributes.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        PlanVaccineChooseAdapter adapter = new PlanVaccineChooseAdapter(app);
        adapter.replaceItems(Arrays.asList(vaccine("V01", "乙型肝炎"), vaccine("V04", "乙型肝炎"), vaccine("V03", "肺炎")));
        // Item 1 shares item 0's disease and so gets header id 0; item 2 starts the second group
        // with id 1.
        assertEquals(0, adapter.getHeaderId(1));
        assertEquals(1, adapter.getHeaderId(2));

        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        SpaceItemDecoration decoration = new SpaceItemDecoration(adapter);
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
        // The exact 720x2000 size leaves room for all three rows, so each becomes a laid-out child
        // with computed decoration offsets.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);

        RecyclerView.LayoutManager lm = list.getLayoutManager();
        assertEquals(3, list.getChildCount());
        assertTrue(lm.getTopDecorationHeight(list.getChildAt(0)) > 0);
        // The second row continues the first group, so no header space is reserved above it.
        assertEquals(0, lm.getTopDecorationHeight(list.getChildAt(1)));
        assertTrue(lm.getTopDecorationHeight(list.getChildAt(2)) > 0);
        // getHeader builds the header view for position 2; its category_name shows the disease
        // behind the prefix the adapter adds.
        TextView second = decoration.getHeader(list, 2).findViewById(R.id.category_name);
        assertEquals("针对疾病：肺炎", second.getText().toString());
    }
}
