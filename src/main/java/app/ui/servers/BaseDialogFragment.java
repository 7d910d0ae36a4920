package app.ui.servers;

/** Common base class of the app's dialog fragments. */
public class BaseDialogFragment extends c.d.b.b.g.e_2 {}
