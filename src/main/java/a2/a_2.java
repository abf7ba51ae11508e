package a2;

import androidx.viewbinding.ViewBinding;

/** The project's view binding: every hand-written binding implements it. */
public interface a_2 extends ViewBinding {
}
