package com.valnonia.easybox.supply.event;

public class SupplyEvent {


}
