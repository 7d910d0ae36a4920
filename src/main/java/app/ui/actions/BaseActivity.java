/*
 * Gives subclass activities a white action bar with an up arrow, and turns a tap on that arrow
 * into the same back navigation as the system back button.
 */
package app.ui.actions;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity with a white action bar whose home button acts as the back button.
 */
public abstract class BaseActivity extends AppCompatActivity {

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final ActionBar actionBar = getSupportActionBar();
    // With a theme that has no action bar, this is null and the styling is skipped.
    if (actionBar != null) {
      actionBar.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      // This is the up arrow's id. Returning true consumes the event so no other menu handling
      // runs.
      case android.R.id.home:
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
