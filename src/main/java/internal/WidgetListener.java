package internal;

/** Listener an app may set on a PlotlineWidget (the widget keeps none). */
public interface WidgetListener {
}
