package com.selletec.alvalix.logic.model
