// Stand-in for Instabug's UINodeTransformer (SDK code, not served): written from the callers in this repo.
package com.instabug.library.interactionstracking

/**
 * Turns the views a user touches into the UI nodes the interactions tracker records; the callers in
 * this build only hand it on, so it declares no members.
 */
interface UINodeTransformer
