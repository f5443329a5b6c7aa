package com.ixlevio.cards.model

/** The "request" object echoed in CardDetailResponse; no caller reads its fields. */
class Request
