package com.app.dream11.chat.dynamiccard;

/**
 * Operations a dynamic chat card exposes: attach and detach notifications, a data fetch, and an
 * attached-state query.
 */
public interface IDynamicChatCardOps {
    void onAttached();

    void onDetached();

    void fetchDynamicData();

    boolean isAttached();
}
