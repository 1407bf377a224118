/*
 * Lets each screen install the toolbar from its own layout as the app bar, then set its title and
 * up button through the support action bar. initToolbar must run after setContentView and before
 * the other two methods, which work on the bar it installs.
 */
package br.cap.sistemas.quiz.concurso.publico.questoes.activity;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.cap.sistemas.quiz.concurso.publico.questoes.R;

/**
 * Shared toolbar handling for the app's screens. Each layout includes the toolbar, which becomes
 * the app bar.
 */
public class BaseActivity extends AppCompatActivity {

    // The system's light sans-serif, used for the chart texts.
    protected Typeface mTfLight = Typeface.create("sans-serif-light", Typeface.NORMAL);

    public void initToolbar(boolean isTitleEnabled) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(isTitleEnabled);
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void enableUpButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
