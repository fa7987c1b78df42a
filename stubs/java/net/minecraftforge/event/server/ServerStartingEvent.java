// Stands in for Forge's ServerStartingEvent
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.*;

public class ServerStartingEvent extends Event {}
