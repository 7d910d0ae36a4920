package app.ui.servers;

/** Common base class of the app's dialog fragments. */
public class BaseDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {}
