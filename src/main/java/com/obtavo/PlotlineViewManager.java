package com.obtavo;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import so.plotline.insights.PlotlineWidget;

public class PlotlineViewManager extends ViewGroupManager<PlotlineWrapperView> {

  /**
   * JavaScript looks this view up by this exact name; renaming it breaks the native component
   * binding.
   */
  public static final String REACT_CLASS = "PlotlineView";

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  /**
   * Adds a `testID` prop which sets the `elementId` of the nested Plotline widget view.
   */
  @Override
  @ReactProp(name = "testID")
  public void setTestId(PlotlineWrapperView viewWrapper, String elementId) {
    // The cast holds only because createViewInstance always sets a PlotlineWidget as the content
    // view; setting another view type there makes this throw.
    PlotlineWidget view = (PlotlineWidget) viewWrapper.getContentView();
    view.setElementId(elementId);
  }

  @Override
  protected PlotlineWrapperView createViewInstance(ThemedReactContext reactContext) {
    // Wraps the widget in our own container view.
    PlotlineWrapperView viewWrapper = new PlotlineWrapperView(reactContext);
    // The widget shares the wrapper's React context, so both belong to the same themed context.
    PlotlineWidget view = new PlotlineWidget(reactContext);
    viewWrapper.setContentView(view);
    return viewWrapper;
  }
}
