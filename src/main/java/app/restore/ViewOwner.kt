package app.restore

import android.view.View

/**
 * Stores the owner as a view tag; passing null clears it.
 */
fun View.setOwner(owner: SavedStateOwner?) = setTag(OwnerTag.key, owner)
