/*
 * A memberless marker interface that lets the add request classes be handled as one type.
 */
package com.ixlevio.documents.models

interface AddEntityRequestModel
