/*
 * Shows a LiveTournament's name in a single TextView that is also the root view. setItem stores
 * the item, sets dirty bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the bits and, if either was set, writes the name.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveTournamentRowBindingImpl extends LiveTournamentRowBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.TextView mboundView0;

  /**
   * The constructor's invalidateAll call narrows this to 0x2, so a binding pass is pending from
   * the start.
   */
  private long mDirtyFlags = -1L;

  public LiveTournamentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LiveTournamentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // Only id 13 is taken, the same id setItem reports through notifyPropertyChanged; any other id
    // returns false.
    if (13 == variableId) {
      setItem((cz.seltevex.teetime.cgf.model.scorecard.LiveTournament) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable cz.seltevex.teetime.cgf.model.scorecard.LiveTournament Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step means a concurrent setItem is not lost: its
    // bit lands after the reset and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cz.seltevex.teetime.cgf.model.scorecard.LiveTournament item = mItem;
    java.lang.String itemName = null;

    // Mask 0x3 matches either bit. For example, flags 0x2 after construction set the text even
    // when no item was given, and a null item leaves itemName null for setText.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemName);
    }
  }
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
