/*
 * Switches the ScanFragment's ViewPager to a fixed page for each kind. Kind numbers and page
 * numbers differ: kind 0 shows page 0, kind 1 page 3, kind 2 page 1 and kind 3 page 2.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cf.scan.modules.tabscan.ScanFragment;

public final class ScanTabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScanTabClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ViewPager viewPager = ((ScanFragment) target).getViewBinding().tabScanViewpager;
                // checkNotNullExpressionValue throws NullPointerException, naming the binding
                // field, if the pager is null.
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewBinding.tabScanViewpager");
                // ViewPager clamps an index past the adapter's last page, so a short adapter lands
                // on its final page instead of failing.
                viewPager.setCurrentItem(0);
                break;
            }
            case 1: {
                ViewPager viewPager = ((ScanFragment) target).getViewBinding().tabScanViewpager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewBinding.tabScanViewpager");
                // Kind 1 jumps straight to page 3, so the order of kinds is not the order of
                // pages.
                viewPager.setCurrentItem(3);
                break;
            }
            case 2: {
                ViewPager viewPager = ((ScanFragment) target).getViewBinding().tabScanViewpager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewBinding.tabScanViewpager");
                viewPager.setCurrentItem(1);
                break;
            }
            case 3: {
                ViewPager viewPager = ((ScanFragment) target).getViewBinding().tabScanViewpager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewBinding.tabScanViewpager");
                viewPager.setCurrentItem(2);
                break;
            }
            default:
                // Kinds outside 0 to 3 throw NullPointerException.
                throw null;
        }
    }
}
